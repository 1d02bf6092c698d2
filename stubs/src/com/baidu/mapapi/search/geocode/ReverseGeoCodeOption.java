// Stand-in for Baidu Map SDK's ReverseGeoCodeOption (not served by any registry): the point to name and how many places to list.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;
    int pageSize = 10;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /** Android's Geocoder takes no radius: it lists the places it finds nearest the point. */
    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
