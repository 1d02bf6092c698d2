// Stand-in for Baidu Map SDK's BitmapDescriptor (not served by any registry): an image for the map; nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
