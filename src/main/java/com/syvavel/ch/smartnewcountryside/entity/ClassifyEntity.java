package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One home category or village tile. isChildren is "1" when it has subcategories.
 */
public class ClassifyEntity {
    private String url;
    private String imgUrl;
    private String title;
    private String isChildren;
    private String id;

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIsChildren() {
        return isChildren;
    }

    public String getId() {
        return id;
    }
}
