package com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 讲农堂 (lectures), my lectures and the lecture page.
 */
@RunWith(RobolectricTestRunner.class)
public class LectureTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();

    private String publish(String userId, String title, String type) {
        api.issueVideo(userId, title, "", "http://img.example/l.jpg", "http://video.example/l.mp4", type, "", "").blockingFirst();
        return title;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void lecturesAreSortedSearchedAndOpened() {
        String me = server.login("13907000021");
        publish(me, "种小麦", "1");
        publish(me, "养鸡", "1");
        publish(me, "嗨视频", "0");
        String wheat = api.getSmallVideoList("0", "1", "", "小麦").blockingFirst().getData().getList().get(0).getId();
        api.hiVideoZan(wheat, me).blockingFirst();
        u8bb2u519cu5802 lectures = Robolectric.buildActivity(u8bb2u519cu5802.class).setup().get();
        RecyclerView list = lectures.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 2);
        assertEquals("养鸡", title(list, 0));

        RecyclerView filters = lectures.findViewById(R.id.filter_recycler);
        filters.getChildAt(1).findViewById(R.id.txt).performClick();
        BackendRule.await(() -> "种小麦".equals(title(list, 0)));
        ((EditText) lectures.findViewById(R.id.search)).setText("养");
        BackendRule.await(() -> list.getChildCount() == 1 && "养鸡".equals(title(list, 0)));

        list.getChildAt(0).findViewById(R.id.item).performClick();
        Intent page = shadowOf(lectures).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String chicken = api.getSmallVideoList("0", "1", "", "养鸡").blockingFirst().getData().getList().get(0).getId();
        assertEquals("http://app.example/index.php/web/agricultural/agriInfo?Id=" + chicken + "&userId=" + me,
                page.getStringExtra("webUrl"));
    }

    @Test
    public void myLecturesAreListedAndDeleted() {
        String me = server.login("13907000022");
        publish(me, "种玉米", "1");
        publish(me, "修农机", "1");
        u8bb2u519cu5802 lectures = Robolectric.buildActivity(u8bb2u519cu5802.class).setup().get();
        lectures.findViewById(R.id.mine).performClick();
        Intent intent = shadowOf(lectures).getNextStartedActivity();
        MySpeakVideoActivity mine = Robolectric.buildActivity(MySpeakVideoActivity.class, intent).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.del).performClick();
        confirm();
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("种玉米", title(list, 0));
        assertEquals(1, api.getMySmallVideo(me, "0").blockingFirst().getData().getList().size());
    }

    @Test
    public void theLecturePageLoadsAndAnswersTheBridge() throws Exception {
        String me = server.login("13907000023");
        VideoWebActivity web = Robolectric.buildActivity(VideoWebActivity.class,
                new Intent().putExtra("flag", "1").putExtra("Id", "7")).setup().get();
        BridgeWebView bridge = web.findViewById(R.id.bridge);
        assertEquals("http://app.example/index.php/web/agricultural/agriInfo?Id=7&userId=" + me,
                shadowOf(bridge).getLastLoadedUrl());
        Object nativeSide = shadowOf(bridge).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method dispatch = nativeSide.getClass().getMethod("dispatch", String.class, String.class, String.class);
        dispatch.invoke(nativeSide, "call", "13907000024", "");
        BackendRule.await(() -> true);
        assertEquals("tel:13907000024", shadowOf(web).getNextStartedActivity().getDataString());
        dispatch.invoke(nativeSide, "getBack", "", "");
        BackendRule.await(() -> true);
        assertTrue(web.isFinishing());
    }
}
