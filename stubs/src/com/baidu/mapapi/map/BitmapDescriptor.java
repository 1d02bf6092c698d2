// Stand-in for Baidu Map SDK's BitmapDescriptor (not served by any registry): an image for the map, by resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
