// Stand-in for Baidu Location SDK's LocationClient (not served by any registry): hands on to Android's LocationManager (newest last known location of any provider) and Geocoder, and answers the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * No provider with a last known location (or no permission to read it) gives a
 * TypeCriteriaException result. With an address asked for, the city and district are the Geocoder's
 * locality and sub-locality; a Geocoder failure leaves them null.
 */
public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation result = locateOnce();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(result);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(locate);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locate);
    }

    private BDLocation locateOnce() {
        BDLocation result = new BDLocation();
        Location fix = lastKnownLocation();
        if (fix == null) {
            result.locType = BDLocation.TypeCriteriaException;
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TYPE_GPS_LOCATION : BDLocation.TYPE_NETWORK_LOCATION;
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.getAccuracy();
        result.direction = fix.getBearing();
        if (option.needAddress || option.needPoiList) {
            fillAddress(result);
        }
        return result;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                continue;
            }
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private void fillAddress(BDLocation result) {
        List<android.location.Address> found;
        try {
            found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(result.latitude, result.longitude, option.needPoiList ? 10 : 1);
        } catch (IOException | IllegalArgumentException e) {
            return;
        }
        if (found == null) {
            return;
        }
        if (!found.isEmpty()) {
            android.location.Address first = found.get(0);
            if (option.needAddress) {
                result.city = first.getLocality();
                result.address = new Address(first.getSubLocality());
            }
        }
        if (option.needPoiList) {
            result.poiList = new ArrayList<>();
            for (android.location.Address place : found) {
                String name = place.getFeatureName() != null ? place.getFeatureName()
                        : place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : null;
                if (name != null) {
                    result.poiList.add(new Poi(name));
                }
            }
        }
    }
}
