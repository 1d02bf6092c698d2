package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.Posts;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 认养认种 (代养代种) as the home tab opens it, and its publish form as its release button opens it. */
@RunWith(RobolectricTestRunner.class)
public class AdoptTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static void adopt(String userId, String title, String region) {
        ReleaseDyDzBean bean = new ReleaseDyDzBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setCost("300");
        bean.setUnit("头");
        bean.setRegion(region);
        bean.setImges(Collections.singletonList("http://api.example/uploads/pig.png"));
        Screens.api().fabudaiyang(bean).blockingFirst();
    }

    private static RecyclerView grid(u4ee3u517bu4ee3u79cd screen, int count) {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        BackendRule.await(() -> grid.getChildCount() == count);
        return grid;
    }

    @Test
    public void theGridListsAdoptionPostsAndOpensOneAndMine() {
        String userId = server.login("13908002001");
        adopt(userId, "认养一头黑猪", "辽宁省沈阳市浑南区");
        Posts.pick(userId, "草莓采摘园");
        u4ee3u517bu4ee3u79cd screen = Robolectric.buildActivity(u4ee3u517bu4ee3u79cd.class).setup().get();
        RecyclerView grid = grid(screen, 1);
        assertEquals("认养一头黑猪", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("300元/头", ((TextView) grid.getChildAt(0).findViewById(R.id.price)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.item).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("webUrl")
                .matches(".*/web/daiyang/daiyanginfo\\?Id=\\d+&userId=" + userId));

        screen.findViewById(R.id.more).performClick();
        Intent mine = shadowOf(screen).getNextStartedActivity();
        assertEquals(u6211u7684u4ee3u517bu8ba4u79cd.class.getName(), mine.getComponent().getClassName());
        assertEquals("3", mine.getStringExtra("type"));
    }

    @Test
    public void nearbyKeepsThePostsOfTheUsersCity() {
        String userId = server.login("13908002002");
        adopt(userId, "认养一头黑猪", "辽宁省沈阳市浑南区");
        adopt(userId, "认养一亩茶园", "山东省青岛市黄岛区");
        // the city the location stand-in or the city picker left
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("region", "青岛市").commit();
        u4ee3u517bu4ee3u79cd screen = Robolectric.buildActivity(u4ee3u517bu4ee3u79cd.class).setup().get();
        grid(screen, 2);
        ((RecyclerView) screen.findViewById(R.id.filter_recycler)).scrollToPosition(4);
        Screens.tap(screen.findViewById(R.id.filter), "附近商品");
        RecyclerView grid = grid(screen, 1);
        assertEquals("认养一亩茶园", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aPublishedAdoptionShowsUnderMyPosts() throws Exception {
        String userId = server.login("13908002003");
        u53d1u5e03u4ee3u517bu8ba4u79cd form = Robolectric.buildActivity(u53d1u5e03u4ee3u517bu8ba4u79cd.class).setup().get();
        Posts.fill(form, "认养一棵苹果树");
        BackendRule.await(form::isFinishing);
        assertEquals("认养一棵苹果树", Screens.api().getMyIssueList(userId, "3", "1", "0").blockingFirst().getData().getList().get(0).getTitle());
    }
}
