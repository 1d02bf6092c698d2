package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Request body of createLive. Gson sends each field under its own name.
 */
public class CreateLiveBean {
    private String image;
    private String userId;
    private String title;
    private String recommendProductId;
    private String recommendProductType;

    public void setImage(String image) {
        this.image = image;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecommendProductId(String recommendProductId) {
        this.recommendProductId = recommendProductId;
    }

    public void setRecommendProductType(String recommendProductType) {
        this.recommendProductType = recommendProductType;
    }
}
