package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One province of getArea with its cities. 全城热恋 also builds a "全国" entry itself.
 */
public class ProvinceEntity {
    private String province;
    private String provinceId;
    private List<CityEntity> citys;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<CityEntity> getCitys() {
        return citys;
    }

    public void setCitys(List<CityEntity> citys) {
        this.citys = citys;
    }
}
