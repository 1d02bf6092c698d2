package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Request body of publishPurchase2 (发布采购). Gson sends each field under its own name.
 */
public class ReleaseBean {
    private String userId;
    private String categoryId;
    private String unitId;
    private String volume;
    private String maxunivalence;
    private String region;
    private String mobile;
    private String intro;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setMaxunivalence(String maxunivalence) {
        this.maxunivalence = maxunivalence;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
