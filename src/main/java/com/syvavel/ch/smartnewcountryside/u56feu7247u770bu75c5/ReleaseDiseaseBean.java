package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import java.util.List;

/**
 * Request body of publishPathogen. Latitude and longitude are sent as text, "" when no fix came
 * in.
 */
public class ReleaseDiseaseBean {

    private String userId;
    private String intro;
    private String latitude;
    private String longitude;
    private String region;
    private List<String> images;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
