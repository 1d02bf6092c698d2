package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One vehicle or goods source of the logistics lists.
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
}
