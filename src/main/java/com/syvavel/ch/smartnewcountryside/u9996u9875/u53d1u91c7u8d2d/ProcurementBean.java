package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

/**
 * Reply of getPurchaseDetail: one purchase request as ProcurementDetailsActivity shows it.
 */
public class ProcurementBean {
    private String category;
    private String productImage;
    private String volume;
    private String maxunivalence;
    private String region;
    private String mobile;
    private String publisher;
    private String intro;
    private String time;

    public String getCategory() {
        return category;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getVolume() {
        return volume;
    }

    public String getMaxunivalence() {
        return maxunivalence;
    }

    public String getRegion() {
        return region;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getIntro() {
        return intro;
    }

    public String getTime() {
        return time;
    }
}
