package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

/**
 * Reply of getMyVillageInfo: one village of the user, as the form edits it.
 */
public class MyVillageInfoBean {

    private String id;
    private String title;
    private String region;
    private String intro;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public String getIntro() {
        return intro;
    }
}
