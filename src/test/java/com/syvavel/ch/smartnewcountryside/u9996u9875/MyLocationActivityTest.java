package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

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

    /** The device's geocoder: one place, whatever the point. */
    @Implements(Geocoder.class)
    public static class PlaceNear {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setFeatureName("浑南万达广场");
            place.setSubLocality("浑南区");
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
}
