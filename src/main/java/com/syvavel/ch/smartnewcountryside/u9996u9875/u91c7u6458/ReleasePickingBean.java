package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import java.util.List;

/**
 * Request body of issuePick, issueLand and issueFarmyard. Gson writes each field under its own
 * name; imges keeps the spelling of its setter, and video stays null when no video was uploaded.
 */
public class ReleasePickingBean {

    private String userId;
    private String title;
    private String cost;
    private String unit;
    private String initial;
    private String start;
    private String end;
    private String region;
    private String address;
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

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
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
