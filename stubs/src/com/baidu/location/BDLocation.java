// Stand-in for Baidu Location SDK's BDLocation (not served by any registry): one location result, filled from Android's LocationManager and Geocoder.
package com.baidu.location;

import java.util.List;

public class BDLocation {

    /** Result types the app checks: server error, network error, no location service. */
    public static final int TypeServerError = 167;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCriteriaException = 62;

    /** Result types this stand-in reports for a fix from the gps or any other provider. */
    static final int TYPE_GPS_LOCATION = 61;
    static final int TYPE_NETWORK_LOCATION = 161;

    int locType;
    double latitude;
    double longitude;
    float radius;
    float direction;
    String city;
    Address address = new Address(null);
    List<Poi> poiList;

    BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees. */
    public float getDirection() {
        return direction;
    }

    /** null when the address was not asked for or not found. */
    public String getCity() {
        return city;
    }

    public Address getAddress() {
        return address;
    }

    /** null unless the option asked for nearby places. */
    public List<Poi> getPoiList() {
        return poiList;
    }
}
