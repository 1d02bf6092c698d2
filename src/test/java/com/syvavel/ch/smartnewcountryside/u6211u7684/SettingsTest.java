package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.fragment.MineTabTest;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public BackendRule server = new BackendRule();

    private u8bbeu7f6e open() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("userId", "1").commit();
        app.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", "1").commit();
        // as the 我的 tab opens it
        HomeActivity home = MineTabTest.mine(null).get();
        MineTabTest.view(home, R.id.set).performClick();
        return Robolectric.buildActivity(u8bbeu7f6e.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private String label(u8bbeu7f6e settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        u8bbeu7f6e settings = open();
        String before = label(settings, R.id.clean_cache_size);
        settings.findViewById(R.id.clear).performClick();
        assertTrue(!cached.exists());
        assertNotEquals(before, label(settings, R.id.clean_cache_size));
    }

    @Test
    public void logOutForgetsTheUserAndGoesHome() {
        u8bbeu7f6e settings = open();
        settings.findViewById(R.id.exit).performClick();
        assertEquals("", settings.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", ""));
        assertEquals("", settings.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", ""));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // the tab it goes back to is logged out
        HomeActivity home = MineTabTest.mine(restart).get();
        assertEquals("", MineTabTest.text(home, R.id.name));
        assertEquals(u767bu5f55.class.getSimpleName(), MineTabTest.opens(home, R.id.personal_information));
    }

    @Test
    public void itLinksToTheAddressListAndThePhoneChange() {
        u8bbeu7f6e settings = open();
        settings.findViewById(R.id.management_address).performClick();
        assertEquals(u6536u8d27u5730u5740.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        BackendRule.await(() -> true);
        settings.findViewById(R.id.modify_phone).performClick();
        assertEquals(u4feeu6539u624bu673au53f7.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
