package com.syvavel.ch.smartnewcountryside.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.MyVideoActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u5e03u5c0fu89c6u9891;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 嗨视频 tab of HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HiVideoTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();
    private HomeActivity home;

    /** Publishes count short videos as a new uploader, then opens the tab as a new viewer. */
    private RecyclerView open(int count, String viewer) {
        String uploader = server.login("13907000001");
        for (int i = 0; i < count; i++) {
            api.issueVideo(uploader, "视频" + i, "简介" + i, "http://img.example/v.jpg", "http://video.example/v.mp4", "0", "", "").blockingFirst();
        }
        server.login(viewer);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.replace("嗨视频");
        RecyclerView recycler = home.getSupportFragmentManager().findFragmentByTag("嗨视频").getView().findViewById(R.id.recycler);
        BackendRule.await(() -> recycler.getChildCount() > 0);
        return recycler;
    }

    @Test
    public void aLikeCountsAndACommentShows() {
        View row = open(1, "13907000002").getChildAt(0);
        assertEquals("简介0", text(row, R.id.content));
        row.findViewById(R.id.like).performClick();
        BackendRule.await(() -> "1".equals(text(row, R.id.like_count)));
        row.findViewById(R.id.like).performClick();
        BackendRule.await(() -> "0".equals(text(row, R.id.like_count)));

        row.findViewById(R.id.comment).performClick();
        ViewGroup content = home.findViewById(android.R.id.content);
        View pop = content.getChildAt(content.getChildCount() - 1);
        ((EditText) pop.findViewById(R.id.content)).setText("好视频");
        pop.findViewById(R.id.send).performClick();
        BackendRule.await(() -> "1 条评论".equals(text(pop, R.id.comment_count)));
        RecyclerView comments = pop.findViewById(R.id.comment_recycler);
        BackendRule.await(() -> comments.getChildCount() == 1);
        assertEquals("好视频", text(comments.getChildAt(0), R.id.content));
    }

    /** The recycler binds the next row ahead, as its prefetch does, while the first one plays. */
    @Test
    public void aRowBoundAheadNeitherStopsThePlayingVideoNorTakesALike() {
        GSYVideoManager.releaseAllVideos();
        RecyclerView recycler = open(2, "13907000005");
        View row = recycler.getChildAt(0);
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        RecyclerView.Adapter adapter = recycler.getAdapter();
        RecyclerView.ViewHolder ahead = adapter.createViewHolder(recycler, adapter.getItemViewType(1));
        adapter.bindViewHolder(ahead, 1);
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());

        row.findViewById(R.id.like).performClick();
        BackendRule.await(() -> !"0".equals(text(row, R.id.like_count)) || !"0".equals(text(ahead.itemView, R.id.like_count)));
        assertEquals("1", text(row, R.id.like_count));
        assertEquals("0", text(ahead.itemView, R.id.like_count));
    }

    @Test
    public void theRowCallsTheUploaderAndTheTitleLinksToMineAndToPublishing() {
        View row = open(1, "13907000003").getChildAt(0);
        row.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13907000001", dial.getDataString());
        home.findViewById(R.id.more).performClick();
        assertEquals(MyVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        BackendRule.await(() -> true);
        home.findViewById(R.id.release).performClick();
        Intent release = shadowOf(home).getNextStartedActivity();
        assertEquals(u53d1u5e03u5c0fu89c6u9891.class.getName(), release.getComponent().getClassName());
        assertEquals("0", release.getStringExtra("flag"));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() {
        RecyclerView recycler = open(11, "13907000004");
        BackendRule.await(() -> recycler.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = home.getSupportFragmentManager().findFragmentByTag("嗨视频").getView().findViewById(R.id.refresh);
        loadMore(refresh);
        BackendRule.await(() -> recycler.getAdapter().getItemCount() == 11);
        loadMore(refresh);
        BackendRule.await(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withNobodyLoggedInTheTabAsksForALogin() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.replace("嗨视频");
        BackendRule.await(() -> true);
        assertEquals(u767bu5f55.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
