package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One recommended or market goods item. An ad tile has image and webUrl set instead of
 * productImage.
 */
public class GoodsEntity {
    private String image;
    private String productImage;
    private String title;
    private String univalence;
    private String unit;
    private String browse;
    private String time;
    private String address;
    private String seller;
    private String id;
    private String webUrl;

    public String getImage() {
        return image;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getTitle() {
        return title;
    }

    public String getUnivalence() {
        return univalence;
    }

    public String getUnit() {
        return unit;
    }

    public String getBrowse() {
        return browse;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getSeller() {
        return seller;
    }

    public String getId() {
        return id;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
