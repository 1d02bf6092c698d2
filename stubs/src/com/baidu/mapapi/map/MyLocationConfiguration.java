// Stand-in for Baidu Map SDK's MyLocationConfiguration (not served by any registry): the look of the own-location dot, which is not drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
