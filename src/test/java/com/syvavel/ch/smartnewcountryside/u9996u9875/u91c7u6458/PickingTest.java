package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.Posts;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.u6211u7684u4ee3u517bu8ba4u79cd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 采摘 opened as the home tab's tiles open it, with the flag of its module. */
@RunWith(RobolectricTestRunner.class)
public class PickingTest {
    @Rule
    public BackendRule server = new BackendRule();

    static u91c7u6458 open(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), u91c7u6458.class).putExtra("flag", flag);
        return Robolectric.buildActivity(u91c7u6458.class, intent).setup().get();
    }

    @Test
    public void thePickingModuleListsAndSearchesItsPostsAndOpensOne() {
        String userId = server.login("13908000011");
        Posts.pick(userId, "草莓采摘园");
        Posts.pick(userId, "樱桃采摘园");
        u91c7u6458 picking = open("采摘");
        RecyclerView list = picking.findViewById(R.id.land_recycler);
        BackendRule.await(() -> list.getChildCount() == 2);

        ((EditText) picking.findViewById(R.id.search)).setText("樱桃");
        BackendRule.await(() -> list.getChildCount() == 1);
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("樱桃采摘园", title.getText().toString());
        assertEquals("30元/斤", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());

        list.getChildAt(0).findViewById(R.id.item).performClick();
        Intent detail = shadowOf(picking).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("webUrl").matches(".*/web/pick/pickInfo\\?Id=\\d+&userId=" + userId));
    }

    @Test
    public void theRegionPickedKeepsThePostsOfThatDistrict() {
        String userId = server.login("13908000013");
        Posts.pick(userId, "草莓采摘园");
        ReleasePickingBean qingdao = Posts.bean(userId, "樱桃采摘园");
        qingdao.setRegion("山东省青岛市黄岛区");
        RetrofitFactory.getInstance().API().issuePick(qingdao).blockingFirst();
        u91c7u6458 picking = open("采摘");
        RecyclerView list = picking.findViewById(R.id.land_recycler);
        BackendRule.await(() -> list.getChildCount() == 2);
        // the region popup lists the provinces getArea had brought when it opened
        BackendRule.await(() -> !((List<?>) ReflectionHelpers.getField(picking.findViewById(R.id.screening), "provinceList")).isEmpty());
        picking.findViewById(R.id.select_region).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int[] pick : new int[][]{{R.id.provinceRecycler, 0}, {R.id.cityRecycler, 0}, {R.id.districtRecycler, 3}}) {
            RecyclerView grid = popup.findViewById(pick[0]);
            BackendRule.await(() -> grid.getChildCount() > pick[1]);
            grid.getChildAt(pick[1]).findViewById(R.id.area).performClick();
        }
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("草莓采摘园", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void sendingNeedsTheRealPersonCheckThenOpensTheFormOfTheModule() {
        String userId = server.login("13908000014");
        u91c7u6458 farmStay = open("农家院");
        farmStay.findViewById(R.id.sendinfo).performClick();
        BackendRule.await(() -> "实人认证通过后才可发布商品".equals(ShadowToast.getTextOfLatestToast()));
        Screens.certify(userId);
        farmStay.findViewById(R.id.sendinfo).performClick();
        BackendRule.await(() -> shadowOf(farmStay).peekNextStartedActivity() != null);
        assertEquals(u53d1u5e03u519cu5bb6u9662.class.getName(), shadowOf(farmStay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFurtherPageAddsToThePostsShown() {
        String userId = server.login("13908000015");
        for (int i = 1; i <= 11; i++) {
            Posts.pick(userId, "采摘园" + i);
        }
        u91c7u6458 picking = open("采摘");
        RecyclerView list = picking.findViewById(R.id.land_recycler);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = picking.findViewById(R.id.refresh);
        loadMore(refresh);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void eachFlagListsOnlyItsOwnModuleAndOpensItsOwnPosts() {
        String userId = server.login("13908000012");
        Posts.pick(userId, "草莓采摘园");
        RetrofitFactory.getInstance().API().issueFarmyard(Posts.bean(userId, "山间农家院")).blockingFirst();
        u91c7u6458 farmStay = open("农家院");
        RecyclerView list = farmStay.findViewById(R.id.land_recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("山间农家院", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item).performClick();
        assertTrue(shadowOf(farmStay).getNextStartedActivity().getStringExtra("webUrl").contains("/web/farmyard/farmyardInfo?Id="));
        farmStay.findViewById(R.id.mine).performClick();
        Intent mine = shadowOf(farmStay).getNextStartedActivity();
        assertEquals(u6211u7684u4ee3u517bu8ba4u79cd.class.getName(), mine.getComponent().getClassName());
        assertEquals("0", mine.getStringExtra("type"));
    }
}
