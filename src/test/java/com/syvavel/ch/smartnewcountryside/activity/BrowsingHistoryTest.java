package com.syvavel.ch.smartnewcountryside.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.Posts;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;
import com.syvavel.ch.smartnewcountryside.entity.MyIssueListEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryTest {
    static final String FARMYARD_PAGE = "http://app.farmportal.example/index.php/web/farmyard/farmyardInfo?Id=";

    @Rule
    public BackendRule server = new BackendRule();

    /** Logs in a new account that has posted farm stays with these titles; returns its userId. */
    public static String postsFarmStays(BackendRule server, String mobile, String... titles) {
        String userId = server.login(mobile);
        API api = RetrofitFactory.getInstance().API();
        for (String title : titles) {
            api.issueFarmyard(Posts.bean(userId, title)).blockingFirst();
        }
        return userId;
    }

    /** The id of the user's newest farm stay. */
    public static String newest(String userId) {
        return RetrofitFactory.getInstance().API().getMyIssueList(userId, "0", "1", "0").blockingFirst().getData().getList().get(0).getId();
    }

    /** Loads a page as the WebView would, through the same proxy. */
    public static void load(String url) throws IOException {
        try (InputStream page = new URL(url).openStream()) {
            page.readAllBytes();
        }
    }

    @Test
    public void aViewedPageShowsInTheHistoryAndOpensAgain() throws Exception {
        String userId = postsFarmStays(server, "13902000011", "山间农家院");
        load(FARMYARD_PAGE + newest(userId) + "&userId=" + userId);

        // as 首页 and 个人信息 open it
        BrowsingHistoryActivity history = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        ListView days = history.findViewById(R.id.lv);
        BackendRule.await(() -> days.getChildCount() == 1);
        ListView items = days.getChildAt(0).findViewById(R.id.lv);
        BackendRule.await(() -> items.getChildCount() == 1);
        assertEquals("山间农家院", ((TextView) items.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("1人看过", ((TextView) items.getChildAt(0).findViewById(R.id.browse_count)).getText().toString());

        items.getChildAt(0).findViewById(R.id.item).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(FARMYARD_PAGE + newest(userId) + "&userId=" + userId, detail.getStringExtra("webUrl"));
    }

    @Test
    public void theHistoryKeepsOneRowAnItemNewestFirstTenAPage() throws Exception {
        String userId = postsFarmStays(server, "13902000012", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11");
        API api = RetrofitFactory.getInstance().API();
        List<String> ids = new ArrayList<>();
        for (String page : new String[]{"0", "1"}) {
            for (MyIssueListEntity post : api.getMyIssueList(userId, "0", "1", page).blockingFirst().getData().getList()) {
                ids.add(post.getId());
            }
        }
        for (String id : ids) {
            load(FARMYARD_PAGE + id + "&userId=" + userId);
        }
        load(FARMYARD_PAGE + ids.get(0) + "&userId=" + userId);

        BrowsingHistoryEntity first = api.getBrowsingHistoryList(userId, "0", "0").blockingFirst().getData();
        assertEquals("2", first.getTotalPage());
        assertEquals(10, first.getList().get(0).getList().size());
        assertEquals(ids.get(0), first.getList().get(0).getList().get(0).getId());
        assertEquals(1, api.getBrowsingHistoryList(userId, "1", "0").blockingFirst().getData().getList().get(0).getList().size());
    }

    @Test
    public void withoutALoginTheHistoryAsksForOne() {
        BrowsingHistoryActivity history = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        assertEquals(u767bu5f55.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
