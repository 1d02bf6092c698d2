package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One own post. status is text such as "上架中" or "已下架".
 */
public class MyIssueListEntity {
    private String title;
    private String cost;
    private String univalence;
    private String browse;
    private String productImage;
    private String status;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getCost() {
        return cost;
    }

    public String getUnivalence() {
        return univalence;
    }

    public String getBrowse() {
        return browse;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
