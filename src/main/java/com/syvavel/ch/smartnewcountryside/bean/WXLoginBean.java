package com.syvavel.ch.smartnewcountryside.bean;

/**
 * Session returned by memberBinding and checkopenid.
 */
public class WXLoginBean {
    private String userId;
    private String im_token;
    private String username;
    private String via;

    public String getUserId() {
        return userId;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getUsername() {
        return username;
    }

    public String getVia() {
        return via;
    }
}
