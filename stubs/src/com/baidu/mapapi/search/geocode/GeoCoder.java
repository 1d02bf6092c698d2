// Stand-in for Baidu Map SDK's GeoCoder (not served by any registry): reverse geocoding hands on to Android's Geocoder; the answer reaches the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each place is named by its feature name, else its first address line; the district is the first
 * place's sub-locality. A failed lookup (or no SDKInitializer context) answers with no place list.
 */
public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(final ReverseGeoCodeOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result = lookUp(option);
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        if (context == null || option.location == null) {
            return new ReverseGeoCodeResult(null, null);
        }
        List<Address> found;
        try {
            found = new Geocoder(context, Locale.getDefault()).getFromLocation(
                    option.location.latitude, option.location.longitude, Math.max(1, option.pageSize));
        } catch (IOException | IllegalArgumentException e) {
            return new ReverseGeoCodeResult(null, null);
        }
        if (found == null) {
            return new ReverseGeoCodeResult(null, null);
        }
        List<PoiInfo> places = new ArrayList<>();
        for (Address address : found) {
            String name = address.getFeatureName() != null ? address.getFeatureName()
                    : address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            if (name != null) {
                PoiInfo poi = new PoiInfo();
                poi.setName(name);
                places.add(poi);
            }
        }
        String district = found.isEmpty() ? null : found.get(0).getSubLocality();
        return new ReverseGeoCodeResult(places, district);
    }
}
