package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

import java.util.List;

/**
 * Request body of fabudaiyang. The four is* flags are "1" or "0" as text; imges keeps the spelling
 * of its setter.
 */
public class ReleaseDyDzBean {

    private String userId;
    private String title;
    private String cost;
    private String unit;
    private String region;
    private String isOffer;
    private String isNative;
    private String isPerfect;
    private String isPinkage;
    private String serial;
    private String code;
    private String intro;
    private List<String> imges;
    private String video;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setIsOffer(String isOffer) {
        this.isOffer = isOffer;
    }

    public void setIsNative(String isNative) {
        this.isNative = isNative;
    }

    public void setIsPerfect(String isPerfect) {
        this.isPerfect = isPerfect;
    }

    public void setIsPinkage(String isPinkage) {
        this.isPinkage = isPinkage;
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

    public void setImges(List<String> imges) {
        this.imges = imges;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
