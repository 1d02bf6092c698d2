package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One city of getArea with its districts.
 */
public class CityEntity {
    private String city;
    private String cityId;
    private List<DistrictsEntity> districts;

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public List<DistrictsEntity> getDistricts() {
        return districts;
    }
}
