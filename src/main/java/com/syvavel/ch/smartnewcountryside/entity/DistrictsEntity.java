package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One district of getArea.
 */
public class DistrictsEntity {
    private String district;
    private String districtId;

    public String getDistrict() {
        return district;
    }

    public String getDistrictId() {
        return districtId;
    }
}
