package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.v7.widget.RecyclerView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoticesAndFansTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Opened as the 我的 tab opens it: the system notices, newest first, on one page. */
    @Test
    public void theNoticesShowNewestFirstAndEndOnTheirLastPage() {
        server.login("13909000021");
        u6211u7684u901au77e5 notices = Robolectric.buildActivity(u6211u7684u901au77e5.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 3);
        assertEquals("系统维护通知", text(list.getChildAt(0), R.id.title));
        assertEquals("2024-03-18 09:00:00", text(list.getChildAt(0), R.id.time));
        loadMore(notices.findViewById(R.id.refresh));
        BackendRule.await(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Opened as 个人信息 opens it: those who follow me; one who stops following is gone. */
    @Test
    public void myFansAreThoseWhoFollowMe() {
        String first = SignedIn.account(server, "13909000022");
        String second = SignedIn.account(server, "13909000023");
        String me = server.login("13909000024");
        api().followUser2(me, first).blockingFirst();
        api().followUser2(me, second).blockingFirst();
        api().followUser2(me, second).blockingFirst();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView list = fans.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("13909000022", text(list.getChildAt(0), R.id.name));
    }
}
