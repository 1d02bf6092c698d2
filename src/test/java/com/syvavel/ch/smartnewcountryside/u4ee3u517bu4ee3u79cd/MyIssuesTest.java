package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.Posts;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import backend.Paid;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的代养认种 as 采摘's "mine" opens it: the flag's intent with its type. */
@RunWith(RobolectricTestRunner.class)
public class MyIssuesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private u6211u7684u4ee3u517bu8ba4u79cd open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), u6211u7684u4ee3u517bu8ba4u79cd.class)
                .putExtra("flag", "采摘").putExtra("type", type);
        return Robolectric.buildActivity(u6211u7684u4ee3u517bu8ba4u79cd.class, intent).setup().get();
    }

    @Test
    public void anUnshelvedPostMovesToTheOffShelfTabAndADeletedOneIsGone() {
        String userId = server.login("13908000001");
        Posts.pick(userId, "草莓采摘");
        u6211u7684u4ee3u517bu8ba4u79cd mine = open("1");
        RecyclerView list = mine.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("我的采摘", ((TextView) mine.findViewById(R.id.title)).getText().toString());
        assertEquals("草莓采摘", text(list.getChildAt(0), R.id.名称tv));
        assertEquals("30元/斤", text(list.getChildAt(0), R.id.单价tv));

        list.getChildAt(0).findViewById(R.id.上架).performClick();
        BackendRule.await(() -> list.getChildCount() == 0);
        mine.findViewById(R.id.select_shelves).performClick();
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("上架", text(list.getChildAt(0), R.id.上下架));

        list.getChildAt(0).findViewById(R.id.删除).performClick();
        BackendRule.await(() -> list.getChildCount() == 0);
        assertTrue(RetrofitFactory.getInstance().API().getMyIssueList(userId, "1", "0", "0").blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void aListedPostIsPromotedAsItsTypeAndAnOffShelfOneIsNot() {
        String userId = server.login("13908000002");
        Posts.pick(userId, "蓝莓采摘");
        u6211u7684u4ee3u517bu8ba4u79cd mine = open("1");
        RecyclerView list = mine.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.推广).performClick();
        Intent promote = shadowOf(mine).getNextStartedActivity();
        assertEquals(u6211u7684u7279u6743.class.getName(), promote.getComponent().getClassName());
        assertEquals("5", promote.getStringExtra("type"));

        mine.findViewById(R.id.more).performClick();
        Intent orders = shadowOf(mine).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("type"));

        list.getChildAt(0).findViewById(R.id.上架).performClick();
        BackendRule.await(() -> list.getChildCount() == 0);
        mine.findViewById(R.id.select_shelves).performClick();
        BackendRule.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.推广).performClick();
        assertEquals("未上架不能推广", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withThePrivilegeToBuyAPromotedPostShowsTheBadge() throws Exception {
        String userId = server.login("13908000003");
        Paid.coins(server.backend, "13908000003", 10);
        Posts.pick(userId, "葡萄采摘");
        // as 我的特权 opens it for its privilege 3 (采摘园推广)
        u6211u7684u4ee3u517bu8ba4u79cd mine = Robolectric.buildActivity(u6211u7684u4ee3u517bu8ba4u79cd.class,
                new Intent().putExtra("type", "1").putExtra("tag", "5").putExtra("Id", "3")).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.推广).performClick();
        confirm();
        BackendRule.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", RetrofitFactory.getInstance().API().getFarmyardDataList("1", "0", "", "", "", "")
                .blockingFirst().getData().getList().get(0).getFlag());
    }

    @Test
    public void nobodyLoggedInIsSentToTheLogin() {
        u6211u7684u4ee3u517bu8ba4u79cd mine = open("3");
        assertEquals("我的认养认种", ((TextView) mine.findViewById(R.id.title)).getText().toString());
        assertEquals(u767bu5f55.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
