package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import java.util.List;

/**
 * Request body of applyForPurchase: the purchasing company, its contact and mobile, and the
 * uploaded licence addresses.
 */
public class PurchasingCertification {

    private String userId;
    private String company;
    private String name;
    private String mobile;
    private List<String> images;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
