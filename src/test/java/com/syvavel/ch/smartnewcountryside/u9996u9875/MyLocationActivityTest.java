package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's point picker (its city picker: HomeTabTest). */
@RunWith(RobolectricTestRunner.class)
public class MyLocationActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** The device's geocoder: one place south of 41.8°, another north of it. */
    @Implements(Geocoder.class)
    public static class PlaceNear {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setFeatureName(latitude < 41.8 ? "浑南万达广场" : "沈阳故宫");
            place.setSubLocality(latitude < 41.8 ? "浑南区" : "沈河区");
            return Collections.singletonList(place);
        }
    }

    @Test
    @Config(shadows = PlaceNear.class)
    public void aTappedPointListsThePlacesNearAndReturnsItsDistrict() {
        // as the home tab's goLocation opens it, for result 1001
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)).setup().get();
        location.findViewById(R.id.bmapView).performClick();
        tap(location, "浑南万达广场");
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        assertEquals("浑南区", shadowOf(location).getResultIntent().getStringExtra("address"));
    }

    @Test
    @Config(shadows = PlaceNear.class)
    public void aPointTappedAwayFromTheDeviceKeepsItsDistrictWhileFixesComeIn() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(41.7999);
        fix.setLongitude(123.43);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // a tap at the top edge of the map, north of the device
        View map = location.findViewById(R.id.bmapView);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, 0, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, map.getWidth() / 2f, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(location, "沈阳故宫");
        assertEquals("沈河区", shadowOf(location).getResultIntent().getStringExtra("address"));
    }
}
