package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Request body of publishSupply (发布供应). Gson sends each field under its own name.
 */
public class ReleaseSupplyBean {
    private String userId;
    private String title;
    private String categoryId;
    private String standardsId;
    private String unitId;
    private String univalence;
    private String initial;
    private String region;
    private String serial;
    private String code;
    private String intro;
    private String is_refund;
    private String videoUrl;
    private List<String> images;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setStandardsId(String standardsId) {
        this.standardsId = standardsId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnivalence(String univalence) {
        this.univalence = univalence;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
