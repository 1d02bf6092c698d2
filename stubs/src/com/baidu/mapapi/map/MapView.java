// Stand-in for Baidu Map SDK's MapView (not served by any registry): a plain FrameLayout holding a BaiduMap; nothing is drawn, but a tap reaches the map's click listener as a point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

/**
 * A tap at (x, y) is the point that far from the view's middle at the map's zoom, taking 256
 * pixels for the whole world at zoom 0; performClick() alone taps the middle, i.e. the centre.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private float tapX = -1;
    private float tapY = -1;

    public MapView(Context context) {
        super(context);
        SDKInitializer.initialize(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SDKInitializer.initialize(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SDKInitializer.initialize(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing is drawn, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing is drawn, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clickListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tapX = event.getX();
            tapY = event.getY();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        LatLng point = map.centre;
        if (tapX >= 0 && getWidth() > 0 && getHeight() > 0) {
            double degreesPerPixel = 360.0 / (256 * Math.pow(2, map.zoom));
            double longitude = map.centre.longitude + (tapX - getWidth() / 2f) * degreesPerPixel;
            double latitude = map.centre.latitude - (tapY - getHeight() / 2f) * degreesPerPixel
                    * Math.cos(Math.toRadians(map.centre.latitude));
            point = new LatLng(Math.max(-90, Math.min(90, latitude)), longitude);
        }
        tapX = -1;
        tapY = -1;
        if (map.clickListener != null) {
            map.clickListener.onMapClick(point);
            return true;
        }
        return handled;
    }
}
