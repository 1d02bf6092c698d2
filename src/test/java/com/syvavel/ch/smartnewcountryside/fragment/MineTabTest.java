package com.syvavel.ch.smartnewcountryside.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.activity.u62dbu8058u4fe1u606f;
import com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b.u5168u57ceu70edu604b;
import com.syvavel.ch.smartnewcountryside.u6211u7684.MySupplyActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u4e2au4ebau4fe1u606f;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u6211u7684u4f59u989d;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u52a8u6001;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u56feu7247u770bu75c5;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u5e2eu52a9u4e2du5fc3;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6536u85cf.u6211u7684u6536u85cf;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84.u6211u7684u6751u5e84;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01.u6211u7684u7530u5e01;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u901au77e5;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u652fu4ed8u5b89u5168.u652fu4ed8u5b89u5168;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6536u8d27u5730u5740;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u8bbeu7f6e;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u94f6u884cu8d26u6237.u94f6u884cu8d26u6237;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.u6211u7684u8ba4u8bc1;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230.SignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static final String ORDERS = "http://app.smartvillage.example/index.php/web/order/";

    @Rule
    public BackendRule server = new BackendRule();

    /** HomeActivity (from this intent, or the launcher's) switched to its 我的 tab. */
    public static ActivityController<HomeActivity> mine(Intent intent) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home.get().replace("我的");
        BackendRule.await(() -> true);
        return home;
    }

    /** The view of that id on the screen; on HomeActivity, in its 我的 tab (首页 has ids of the same name). */
    public static View view(Activity screen, int id) {
        Fragment tab = screen instanceof HomeActivity
                ? ((HomeActivity) screen).getSupportFragmentManager().findFragmentByTag("我的") : null;
        return tab != null ? tab.getView().findViewById(id) : screen.findViewById(id);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /** What tapping the entry opens: the web page, else the screen's class with its "type" extra. */
    public static String opens(Activity home, int entry) {
        view(home, entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // ButterKnife lets the next click through once the main looper has run
        BackendRule.await(() -> true);
        String web = intent.getStringExtra("webUrl");
        return web != null ? web : intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + (intent.hasExtra("type") ? " " + intent.getStringExtra("type") : "");
    }

    private static String name(Class<?> screen) {
        return screen.getSimpleName();
    }

    /** Opened from HomeActivity's 我的 tab: the header, each entry's screen or order page, the dial. */
    @Test
    public void theHeaderShowsMeAndEachEntryOpensItsScreenOrOrderPage() {
        String me = server.login("13909000041");
        HomeActivity home = mine(null).get();
        BackendRule.await(() -> "13909000041".equals(text(home, R.id.mobile)));
        assertEquals("13909000041", text(home, R.id.name));
        Object[][] entries = {
                {R.id.mine_my_order, ORDERS + "orderList?userId=" + me},
                {R.id.wait_pay, ORDERS + "orderList?userId=" + me + "&type=20"},
                {R.id.wait_delivery, ORDERS + "orderList?userId=" + me + "&type=30"},
                {R.id.wait_goods, ORDERS + "orderList?userId=" + me + "&type=40"},
                {R.id.wait_evaluation, ORDERS + "orderList?userId=" + me + "&type=50"},
                {R.id.after_sale, ORDERS + "refund_list?userId=" + me},
                {R.id.evaluation, "http://app.smartvillage.example/index.php/web/Web_Public/getMyEvaluate?userId=" + me},
                {R.id.personal_information, name(u4e2au4ebau4fe1u606f.class)},
                {R.id.address, name(u6536u8d27u5730u5740.class)},
                {R.id.account, name(u94f6u884cu8d26u6237.class)},
                {R.id.collection, name(u6211u7684u6536u85cf.class)},
                {R.id.security, name(u652fu4ed8u5b89u5168.class)},
                {R.id.privilege, name(u6211u7684u7279u6743.class)},
                {R.id.coin, name(u6211u7684u7530u5e01.class)},
                {R.id.notice, name(u6211u7684u901au77e5.class)},
                {R.id.certification, name(u6211u7684u8ba4u8bc1.class)},
                {R.id.disease, name(u6211u7684u56feu7247u770bu75c5.class)},
                {R.id.village, name(u6211u7684u6751u5e84.class)},
                {R.id.dynamic, name(u6211u7684u52a8u6001.class)},
                {R.id.fip, name(u5168u57ceu70edu604b.class)},
                {R.id.balance, name(u6211u7684u4f59u989d.class)},
                {R.id.set, name(u8bbeu7f6e.class)},
                {R.id.supply, name(MySupplyActivity.class)},
                {R.id.recruitment, name(u62dbu8058u4fe1u606f.class)},
                {R.id.advertising, name(SignActivity.class)},
                {R.id.problem, name(u6211u7684u5e2eu52a9u4e2du5fc3.class) + " 0"},
                {R.id.feedback, name(u6211u7684u5e2eu52a9u4e2du5fc3.class) + " 1"},
                {R.id.about_us, name(u6211u7684u5e2eu52a9u4e2du5fc3.class) + " 2"},
        };
        for (Object[] entry : entries) {
            assertEquals(entry[1], opens(home, (Integer) entry[0]));
        }
        view(home, R.id.customer_service).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }

    @Test
    public void withNobodyLoggedInTheHeaderIsEmptyAndAnEntryAsksForTheLogin() {
        HomeActivity home = mine(null).get();
        assertEquals("", text(home, R.id.name));
        assertEquals(name(u767bu5f55.class), opens(home, R.id.balance));
        assertEquals(name(u767bu5f55.class), opens(home, R.id.wait_pay));
        assertEquals(name(u767bu5f55.class), opens(home, R.id.advertising));
        assertEquals(name(u8bbeu7f6e.class), opens(home, R.id.set));
    }
}
