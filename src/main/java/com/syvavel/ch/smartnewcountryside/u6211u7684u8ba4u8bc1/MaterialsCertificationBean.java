package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import java.util.List;

/**
 * Request body of applyForAgricultural. scope is one comma-separated string, images the uploaded
 * licence addresses.
 */
public class MaterialsCertificationBean {

    private String userId;
    private String name;
    private String rank;
    private String scope;
    private List<String> images;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
