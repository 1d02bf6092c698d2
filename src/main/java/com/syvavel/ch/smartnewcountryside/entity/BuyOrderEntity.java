package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Reply of the create*Order calls: webUrl is the payment page.
 */
public class BuyOrderEntity {
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }
}
