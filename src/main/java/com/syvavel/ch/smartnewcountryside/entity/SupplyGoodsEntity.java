package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One vehicle or goods source of the logistics lists; cargo, weight and remark are a goods
 * source's.
 */
public class SupplyGoodsEntity {
    private String trucksLength;
    private String trucksType;
    private String plateNumber;
    private String vehicleOwner;
    private String region;
    private String origin;
    private String destination;
    private String id;
    private String mobile;
    private String cargo;
    private String weight;
    private String remark;

    public String getTrucksLength() {
        return trucksLength;
    }

    public String getTrucksType() {
        return trucksType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public String getRegion() {
        return region;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCargo() {
        return cargo;
    }

    public String getWeight() {
        return weight;
    }

    public String getRemark() {
        return remark;
    }
}
