package com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DatingTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** What the publish page sends back when its form is filled in. */
    static void publish(String userId, String name, String sex) throws IOException {
        new OkHttpClient().newCall(new Request.Builder().url(HttpConfig.QCRL + userId + "&name=" + name + "&sex=" + sex
                + "&age=25&interest=唱歌&city=沈阳市").build()).execute().close();
    }

    /** Opened as 首页 opens it, or with "aaa" as 我的 does. */
    private static u5168u57ceu70edu604b open(boolean mine) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), u5168u57ceu70edu604b.class);
        if (mine) {
            intent.putExtra("aaa", "aaa");
        }
        return Robolectric.buildActivity(u5168u57ceu70edu604b.class, intent).setup().get();
    }

    private static RecyclerView list(u5168u57ceu70edu604b dating, int count) {
        RecyclerView list = dating.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getAdapter().getItemCount() == count);
        BackendRule.await(() -> true);
        return list;
    }

    @Test
    public void aProfilePublishedOnItsPageShowsInTheListAndOpensItsDetail() throws IOException {
        String me = server.login("13905000070");
        u5168u57ceu70edu604b dating = open(false);
        dating.findViewById(R.id.release).performClick();
        u53d1u5e03u5168u57ceu70edu604b release = Robolectric.buildActivity(u53d1u5e03u5168u57ceu70edu604b.class,
                shadowOf(dating).getNextStartedActivity()).setup().get();
        assertEquals(HttpConfig.QCRL + me, shadowOf((WebView) release.findViewById(R.id.bridge)).getLastLoadedUrl());
        publish(me, "小芳", "2");

        ((SmartRefreshLayout) dating.findViewById(R.id.refresh)).autoRefresh();
        RecyclerView list = list(dating, 1);
        assertEquals("小芳", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item).performClick();
        BackendRule.await(() -> shadowOf(dating).peekNextStartedActivity() != null);
        String id = RetrofitFactory.getInstance().API().getMyLoveList(me, "0").blockingFirst().getData().getList().get(0).getId();
        assertEquals("http://app.countryside.example/index.php/web/interlove/getInterLoveInfo?Id=" + id + "&userId=" + me,
                shadowOf(dating).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void othersProfilesOpenOnlyToThoseWhoPublishedTheirOwn() throws IOException {
        publish(SignedIn.account(server, "13905000071"), "小芳", "2");
        server.login("13905000072");
        u5168u57ceu70edu604b dating = open(false);
        list(dating, 1).getChildAt(0).findViewById(R.id.item).performClick();
        BackendRule.await(() -> "发布自己的热恋信息后才能查看".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(dating).getNextStartedActivity());
    }

    @Test
    public void theSexFilterAndAFurtherPage() throws IOException {
        String userId = server.login("13905000073");
        publish(userId, "大壮", "1");
        for (int i = 0; i < 10; i++) {
            publish(userId, "小芳" + i, "2");
        }
        u5168u57ceu70edu604b dating = open(false);
        list(dating, 10);
        ((SmartRefreshLayout) dating.findViewById(R.id.refresh)).autoLoadMore();
        list(dating, 11);

        dating.findViewById(R.id.select_sex).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.boy).performClick();
        RecyclerView list = list(dating, 1);
        assertEquals("大壮", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aSortKeepsTheCityPicked() throws IOException {
        publish(server.login("13905000076"), "小芳", "2");
        u5168u57ceu70edu604b dating = open(false);
        list(dating, 1);
        dating.findViewById(R.id.select_area).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tap(popup, "辽宁省");
        Screens.tap(popup, "沈阳市");
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(dating.findViewById(R.id.filter), "关注最多");
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((RecyclerView) dating.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void myProfilesCanBeDeleted() throws IOException {
        String me = server.login("13905000074");
        publish(me, "小芳", "2");
        publish(SignedIn.account(server, "13905000075"), "小丽", "2");
        u5168u57ceu70edu604b mine = open(true);
        RecyclerView list = list(mine, 1);
        list.getChildAt(0).findViewById(R.id.del).performClick();
        list(mine, 0);
        assertEquals(0, RetrofitFactory.getInstance().API().getMyLoveList(me, "0").blockingFirst().getData().getList().size());
    }
}
