package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One of the user's purchase requests.
 */
public class ProcurementEntity {
    private String category;
    private String mobile;
    private String region;
    private String volume;
    private String offercount;
    private String maxunivalence;
    private String productImage;
    private String id;

    public String getCategory() {
        return category;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegion() {
        return region;
    }

    public String getVolume() {
        return volume;
    }

    public String getOffercount() {
        return offercount;
    }

    public String getMaxunivalence() {
        return maxunivalence;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getId() {
        return id;
    }
}
