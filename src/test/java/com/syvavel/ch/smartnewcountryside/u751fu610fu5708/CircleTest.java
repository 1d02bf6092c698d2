package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryTest;
import com.syvavel.ch.smartnewcountryside.entity.CircleEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();

    public static void post(String userId, String content) {
        ReleaseBusinessCircleBean bean = new ReleaseBusinessCircleBean();
        bean.setUserId(userId);
        bean.setContent(content);
        bean.setImages(Collections.singletonList("http://api.example/upload/corn.jpg"));
        RetrofitFactory.getInstance().API().issueDynamic(bean).blockingFirst();
    }

    /** Opened as 首页's tile opens it: 热门, 关注, 附近 and the server's categories. */
    private static u751fu610fu5708 open() {
        u751fu610fu5708 circle = Robolectric.buildActivity(u751fu610fu5708.class).setup().get();
        BackendRule.await(() -> ((TabLayout) circle.findViewById(R.id.tab)).getTabCount() == 8);
        return circle;
    }

    private static View row(u751fu610fu5708 circle, int tab) {
        ViewPager pager = circle.findViewById(R.id.vp);
        pager.setCurrentItem(tab);
        BackendRule.await(() -> true);
        RecyclerView feed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
        BackendRule.await(() -> feed.getChildCount() == 1);
        return feed.getChildAt(0);
    }

    @Test
    public void theHotFeedFollowsLikesOnceAndOpensThePostPage() throws IOException {
        post(SignedIn.account(server, "13905000060"), "新到一批化肥");
        String me = server.login("13905000061");
        u751fu610fu5708 circle = open();
        View row = row(circle, 0);
        assertEquals("新到一批化肥", text(row, R.id.content));

        row.findViewById(R.id.focus).performClick();
        BackendRule.await(() -> "已关注".equals(text(row, R.id.focus_text)));
        row.findViewById(R.id.praise).performClick();
        BackendRule.await(() -> "1".equals(text(row, R.id.praise_text)));
        row.findViewById(R.id.praise).performClick();
        BackendRule.await(() -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(row, R.id.praise_text));
        CircleEntity followed = api.getCircleList(me, "b", "0", "", "", "0", "").blockingFirst().getData().getList().get(0);
        assertEquals("1", followed.getLikeCount());
        assertEquals(1, followed.getIs_like());

        row.performClick();
        Intent page = shadowOf(circle).getNextStartedActivity();
        assertEquals("http://app.example/index.php/web/business/getBusinessShow?Id=" + followed.getId() + "&userId=" + me,
                page.getStringExtra("webUrl"));
        BrowsingHistoryTest.load(page.getStringExtra("webUrl"));
        assertEquals("1", api.getCircleList(me, "b", "0", "", "", "0", "").blockingFirst().getData().getList().get(0).getBrowseCount());
    }

    @Test
    public void aPublishedPostShowsInItsCategoryAlsoAfterTheScreenIsRecreated() {
        post(server.login("13905000062"), "出售化肥");
        ActivityController<u751fu610fu5708> screen = Robolectric.buildActivity(u751fu610fu5708.class).setup();
        u751fu610fu5708 circle = screen.get();
        BackendRule.await(() -> ((TabLayout) circle.findViewById(R.id.tab)).getTabCount() == 8);
        circle.findViewById(R.id.release).performClick();
        u53d1u5e03u751fu610fu5708 release = Robolectric.buildActivity(u53d1u5e03u751fu610fu5708.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        ((EditText) release.findViewById(R.id.content)).setText("收购玉米");
        // the categories come from getDynamicClassify: the picker lists them once they arrived
        BackendRule.await(() -> {
            release.findViewById(R.id.category).performClick();
            return ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > 2;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        release.findViewById(R.id.release).performClick();
        BackendRule.await(release::isFinishing);

        assertEquals("收购玉米", text(row(circle, 5), R.id.content));

        // turning the phone: the restored tab still lists its own category only
        screen.recreate();
        BackendRule.await(() -> true);
        RecyclerView feed = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":5")
                .getView().findViewById(R.id.recycler);
        BackendRule.await(() -> feed.getAdapter().getItemCount() > 0);
        assertEquals(1, feed.getAdapter().getItemCount());
    }

    @Test
    public void publishingNeedsALoginAndText() {
        u53d1u5e03u751fu610fu5708 release = Robolectric.buildActivity(u53d1u5e03u751fu610fu5708.class).setup().get();
        release.findViewById(R.id.release).performClick();
        assertEquals(u767bu5f55.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());
        server.login("13905000063");
        release.findViewById(R.id.release).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }
}
