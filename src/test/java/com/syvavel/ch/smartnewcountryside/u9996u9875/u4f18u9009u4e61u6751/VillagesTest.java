package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.syvavel.ch.smartnewcountryside.fragment.HomeTabTest.village;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 优选乡村 as the home tab opens it (no extras), and a village's goods. */
@RunWith(RobolectricTestRunner.class)
public class VillagesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static RecyclerView list(android.app.Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        BackendRule.await(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void aVillageOpensItsGoods() {
        String userId = server.login("13908004001");
        village(userId, "前进村", "辽宁省沈阳市浑南区");
        Screens.supply(userId, "前进村大米", "5");
        u4f18u9009u4e61u6751 villages = Robolectric.buildActivity(u4f18u9009u4e61u6751.class).setup().get();
        RecyclerView list = list(villages, R.id.imgs, 1);
        assertEquals("辽宁省沈阳市浑南区", ((TextView) list.getChildAt(0).findViewById(R.id.region)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item).performClick();
        Intent open = shadowOf(villages).getNextStartedActivity();
        assertEquals("前进村", open.getStringExtra("name"));

        u4f18u9009u4e61u6751u8be6u60c5 detail = Robolectric.buildActivity(u4f18u9009u4e61u6751u8be6u60c5.class, open).setup().get();
        assertEquals("前进村", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        RecyclerView goods = list(detail, R.id.recycler, 1);
        assertEquals("5元/斤", ((TextView) goods.getChildAt(0).findViewById(R.id.price)).getText().toString());
        goods.getChildAt(0).findViewById(R.id.item).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("webUrl").contains("/web/goods/goodsinfo?Id="));
    }

    @Test
    public void theHotRowsOpenTheirVillage() {
        String userId = server.login("13908004002");
        village(userId, "前进村", "辽宁省沈阳市浑南区");
        village(userId, "红旗村", "辽宁省沈阳市浑南区");
        u4f18u9009u4e61u6751 villages = Robolectric.buildActivity(u4f18u9009u4e61u6751.class).setup().get();
        for (int row : new int[]{R.id.horizontal_recycler, R.id.horizontal_circle_recycler}) {
            RecyclerView hot = villages.findViewById(row);
            BackendRule.await(() -> hot.getAdapter().getItemCount() == 2 && hot.getChildCount() > 0);
            hot.getChildAt(0).findViewById(R.id.img).performClick();
            assertEquals("红旗村", shadowOf(villages).getNextStartedActivity().getStringExtra("name"));
        }
    }
}
