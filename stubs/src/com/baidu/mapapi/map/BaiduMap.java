// Stand-in for Baidu Map SDK's BaiduMap (not served by any registry): the state of a MapView (centre, zoom, click listener); nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    /** The map opens over Beijing at zoom 12 until it is moved. */
    LatLng centre = new LatLng(39.915, 116.404);
    float zoom = 12;
    OnMapClickListener clickListener;

    BaiduMap() {
    }

    /** Nothing is drawn: the map type, the own-location dot and the markers change nothing. */
    public void setMapType(int mapType) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    /** Taps on the MapView reach listener with the point tapped. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.clickListener = listener;
    }

    public void clear() {
    }

    public void addOverlay(MarkerOptions options) {
    }

    /** Applies the zoom or centre at once; there is nothing to animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            centre = update.target;
        }
    }

    public void setMyLocationData(MyLocationData data) {
    }
}
