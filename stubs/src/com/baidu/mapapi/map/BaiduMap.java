// Stand-in for Baidu Map SDK's BaiduMap (not served by any registry): the state of a MapView (centre, zoom, markers, own location); nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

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
    final List<MarkerOptions> markers = new ArrayList<>();
    MyLocationData myLocation;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    /** Taps on the MapView reach listener with the point tapped. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.clickListener = listener;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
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
        this.myLocation = data;
    }
}
