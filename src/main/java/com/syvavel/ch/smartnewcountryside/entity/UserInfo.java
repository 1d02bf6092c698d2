package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Profile of getMyInfo. The counts are text.
 */
public class UserInfo {
    private String via;
    private String username;
    private String mobile;
    private String icp_number;
    private List<String> imgs;
    private String fanscount;
    private String visitcount;
    private String interflowcount;
    private String intro;

    public String getVia() {
        return via;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIcp_number() {
        return icp_number;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getFanscount() {
        return fanscount;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public String getInterflowcount() {
        return interflowcount;
    }

    public String getIntro() {
        return intro;
    }
}
