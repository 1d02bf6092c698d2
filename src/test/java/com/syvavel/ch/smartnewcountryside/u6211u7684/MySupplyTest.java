package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Paid;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static com.syvavel.ch.smartnewcountryside.Screens.find;
import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static com.syvavel.ch.smartnewcountryside.Screens.supply;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MySupplyTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static RecyclerView rows(MySupplyActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getAdapter().getItemCount() == count && (count == 0) == (list.getChildCount() == 0));
        return list;
    }

    /** Opened as the 我的 tab opens it: taking an item off the shelf moves it to the off-shelf tab, delete removes it. */
    @Test
    public void anItemTakenOffTheShelfMovesTabAndIsDeleted() {
        String me = server.login("13909000001");
        String id = supply(me, "红富士苹果", "5");
        MySupplyActivity screen = Robolectric.buildActivity(MySupplyActivity.class).setup().get();
        RecyclerView list = rows(screen, 1);
        assertEquals("红富士苹果", ((TextView) list.getChildAt(0).findViewById(R.id.名称tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item).performClick();
        assertEquals("http://app.example/index.php/web/goods/goodsinfo?Id=" + id + "&userId=" + me,
                shadowOf(screen).getNextStartedActivity().getStringExtra("webUrl"));

        list.getChildAt(0).findViewById(R.id.上架).performClick();
        rows(screen, 0);
        screen.findViewById(R.id.select_shelves).performClick();
        list = rows(screen, 1);
        assertEquals("上架", ((TextView) list.getChildAt(0).findViewById(R.id.上下架)).getText().toString());

        list.getChildAt(0).findViewById(R.id.删除).performClick();
        rows(screen, 0);
        assertEquals(0, api().getMyIssueList(me, "4", "0", "0").blockingFirst().getData().getList().size());
    }

    @Test
    public void onlyAListedItemIsPromotedAndWithoutATagThatOpensItsPrivileges() {
        String me = server.login("13909000002");
        String id = supply(me, "鸭梨", "3");
        api().changeIssueStatus(id, "0", "4").blockingFirst();
        MySupplyActivity screen = Robolectric.buildActivity(MySupplyActivity.class).setup().get();
        // the listed tab's load answers first, so that its empty list can't replace the off-shelf tab's
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.select_shelves).performClick();
        rows(screen, 1).getChildAt(0).findViewById(R.id.推广).performClick();
        assertEquals("未上架不能推广", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        rows(screen, 1).getChildAt(0).findViewById(R.id.上架).performClick();
        rows(screen, 0);
        screen.findViewById(R.id.select_listed).performClick();
        rows(screen, 1).getChildAt(0).findViewById(R.id.推广).performClick();
        Intent privileges = shadowOf(screen).getNextStartedActivity();
        assertEquals(u6211u7684u7279u6743.class.getName(), privileges.getComponent().getClassName());
        assertEquals(id, privileges.getStringExtra("goodId"));
        assertEquals("7", privileges.getStringExtra("type"));
    }

    /** Opened from 我的特权's 供应推广 (extras tag, Id): promoting an item buys that privilege for it after the confirm, each time for the item tapped. */
    @Test
    public void aPrivilegePickedFirstIsBoughtForTheItemPromoted() throws Exception {
        String me = server.login("13909000003");
        Paid.coins(server.backend, "13909000003", 25);
        supply(me, "红薯", "2");
        supply(me, "芋头", "2");
        u6211u7684u7279u6743 privileges = Robolectric.buildActivity(u6211u7684u7279u6743.class).setup().get();
        RecyclerView kinds = privileges.findViewById(R.id.recycler);
        BackendRule.await(() -> kinds.getAdapter().getItemCount() == 6);
        kinds.scrollToPosition(5);
        tap(kinds, "供应推广");
        Intent intent = shadowOf(privileges).getNextStartedActivity();

        MySupplyActivity screen = Robolectric.buildActivity(MySupplyActivity.class, intent).setup().get();
        for (String title : new String[]{"红薯", "芋头"}) {
            ShadowToast.reset();
            RecyclerView list = rows(screen, 2);
            View row = find(list, title);
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.推广).performClick();
            confirm();
            BackendRule.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(title, "1", api().getFarmProductsListNew("0", title).blockingFirst().getData().getList().getData().get(0).getFlag());
        }
        assertEquals(5, Paid.coins(server.backend, "13909000003", 0));
        assertEquals("10", api().getTQOrder(me, "0").blockingFirst().getData().getList().get(0).getSurface());
    }

    @Test
    public void aFurtherPageAddsToTheItemsShown() {
        String me = server.login("13909000004");
        for (int i = 1; i <= 11; i++) {
            supply(me, "土豆" + i, "1");
        }
        MySupplyActivity screen = Robolectric.buildActivity(MySupplyActivity.class).setup().get();
        rows(screen, 10);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        loadMore(refresh);
        BackendRule.await(() -> ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount() == 11);
    }
}
