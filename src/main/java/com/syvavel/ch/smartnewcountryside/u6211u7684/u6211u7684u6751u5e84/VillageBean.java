package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

/**
 * Request body of addVillage: the user's village with its name, region and intro.
 */
public class VillageBean {

    private String userId;
    private String title;
    private String region;
    private String intro;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
