package com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b;

import android.app.Activity;
import android.content.Intent;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.activity.ClassificationActivity;
import com.syvavel.ch.smartnewcountryside.app.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllCategoryActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void supplyPicksALeafCategoryAndBothPickersClose() {
        // as 发布供应 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCategoryActivity.class).putExtra("flag", "供应");
        AllCategoryActivity all = Robolectric.buildActivity(AllCategoryActivity.class, intent).setup().get();
        tap(all, "蔬菜");
        tap(all, "根茎类");
        Intent lower = shadowOf(all).getNextStartedActivityForResult().intent;
        LowerDetailsActivity details = Robolectric.buildActivity(LowerDetailsActivity.class, lower).setup().get();
        assertEquals("根茎类", details.title.getText().toString());
        tap(details, "土豆");
        assertEquals("供应", MyApplication.getCategoryBean().getFlag());
        assertEquals("221", MyApplication.getCategoryBean().getCategoryId());
        assertEquals("土豆", MyApplication.getCategoryBean().getCategory());
        assertTrue(details.isFinishing());
        shadowOf(all).receiveResult(lower, Activity.RESULT_OK, null);
        assertTrue(all.isFinishing());
    }

    @Test
    public void browsingASubcategoryListsItsGoods() {
        // as the home tab's 全部品类 banner opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCategoryActivity.class).putExtra("flag", "home");
        AllCategoryActivity all = Robolectric.buildActivity(AllCategoryActivity.class, intent).setup().get();
        tap(all, "苹果");
        LowerDetailsActivity details = Robolectric.buildActivity(LowerDetailsActivity.class,
                shadowOf(all).getNextStartedActivityForResult().intent).setup().get();
        tap(details, "嘎啦");
        Intent list = shadowOf(details).getNextStartedActivity();
        assertEquals(ClassificationActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("112", list.getStringExtra("categoryId"));
        assertEquals("嘎啦", list.getStringExtra("category"));
    }
}
