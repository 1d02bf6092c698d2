package com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d;

import android.app.Activity;
import android.content.Intent;

import com.syvavel.ch.smartnewcountryside.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.syvavel.ch.smartnewcountryside.Screens.find;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The unit and standard pickers of the publish forms. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static <T extends Activity> T open(Class<T> picker, String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), picker);
        if (categoryId != null) {
            intent.putExtra("categoryId", categoryId);
        }
        return Robolectric.buildActivity(picker, intent).setup().get();
    }

    @Test
    public void aUnitOfTheCategoryComesBack() {
        u5355u4f4du5217u8868 units = open(u5355u4f4du5217u8868.class, "11");
        tap(units.getWindow().getDecorView(), "箱");
        assertNull(find(units.getWindow().getDecorView(), "亩"));
        Intent result = shadowOf(units).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(units).getResultCode());
        assertEquals("4", result.getStringExtra("unitId"));
        assertEquals("箱", result.getStringExtra("unit"));
    }

    @Test
    public void withoutACategoryEveryUnitIsOffered() {
        u5355u4f4du5217u8868 units = open(u5355u4f4du5217u8868.class, null);
        tap(units.getWindow().getDecorView(), "亩");
        assertEquals("8", shadowOf(units).getResultIntent().getStringExtra("unitId"));
    }

    @Test
    public void aStandardOfTheCategoryComesBack() {
        SpecificationsActivity standards = open(SpecificationsActivity.class, "11");
        tap(standards.getWindow().getDecorView(), "果径：60-70mm");
        Intent result = shadowOf(standards).getResultIntent();
        assertEquals("12", result.getStringExtra("standardsId"));
        assertEquals("果径：60-70mm", result.getStringExtra("standards"));
    }
}
