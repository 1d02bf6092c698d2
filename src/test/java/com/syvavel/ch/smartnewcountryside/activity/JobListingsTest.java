package com.syvavel.ch.smartnewcountryside.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.syvavel.ch.smartnewcountryside.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobListingsTest {

    /** Opened as 首页 and 我的 open it. */
    @Test
    public void itLoadsTheJobListOfTheUserAndCity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), u62dbu8058u4fe1u606f.class)
                .putExtra("userId", "7").putExtra("city", "沈阳市");
        u62dbu8058u4fe1u606f jobs = Robolectric.buildActivity(u62dbu8058u4fe1u606f.class, intent).setup().get();
        assertEquals("http://app.countryside.example/index.php/web/recruit/getRecruitList?userId=7&city=沈阳市",
                shadowOf((WebView) jobs.findViewById(R.id.bridge)).getLastLoadedUrl());
    }
}
