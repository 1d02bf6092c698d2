package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Request body of addMatrix (添加优选基地). Gson sends each field under its own name.
 */
public class AddMatrixBean {
    private String userId;
    private String title;
    private String area;
    private String unit;
    private String intro;
    private List<String> images;
    private String provinceId;
    private String cityId;
    private String districtId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
