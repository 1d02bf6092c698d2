package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryTest;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u751fu610fu5708.CircleTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Opened as 我的 opens it: my business-circle posts; a tap opens the post page, a long press deletes. */
    @Test
    public void myPostOpensItsPageAndIsDeletedAfterConfirming() throws IOException {
        CircleTest.post(SignedIn.account(server, "13905000065"), "出售化肥");
        String me = server.login("13905000064");
        CircleTest.post(me, "出售小麦种子");
        u6211u7684u52a8u6001 mine = Robolectric.buildActivity(u6211u7684u52a8u6001.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.RecyclerView);
        BackendRule.await(() -> list.getChildCount() == 1);
        View item = list.getChildAt(0).findViewById(R.id.item);
        assertEquals("出售小麦种子", ((TextView) item.findViewById(R.id.item_title)).getText().toString());

        item.performClick();
        String id = RetrofitFactory.getInstance().API().getMyDynamic(me, "0").blockingFirst().getData().getList().get(0).getId();
        String page = shadowOf(mine).getNextStartedActivity().getStringExtra("webUrl");
        assertEquals("http://app.service.example/index.php/web/business/getBusinessShow?Id=" + id + "&userId=" + me, page);
        BrowsingHistoryTest.load(page);
        assertEquals("1", RetrofitFactory.getInstance().API().getMyDynamic(me, "0").blockingFirst().getData().getList().get(0).getBrowseCount());

        item.performLongClick();
        confirm();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, RetrofitFactory.getInstance().API().getMyDynamic(me, "0").blockingFirst().getData().getList().size());
    }
}
