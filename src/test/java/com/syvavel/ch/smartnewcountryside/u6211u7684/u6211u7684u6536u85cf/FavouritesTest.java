package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6536u85cf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryTest.load;
import static com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryTest.newest;
import static com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryTest.postsFarmStays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private static final String COLLECT = "http://app.farmmarket.example/index.php/web/farmyard/collect?Id=";

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aCollectedItemShowsInMyFavouritesAndOpensItsPage() throws Exception {
        String userId = postsFarmStays(server, "13902000021", "河边农家院");
        String id = newest(userId);
        load(COLLECT + id + "&userId=" + userId);

        // as the 我的 tab opens it
        u6211u7684u6536u85cf favourites = Robolectric.buildActivity(u6211u7684u6536u85cf.class).setup().get();
        ListView days = favourites.findViewById(R.id.lv);
        BackendRule.await(() -> days.getChildCount() == 1);
        ListView items = days.getChildAt(0).findViewById(R.id.lv);
        BackendRule.await(() -> items.getChildCount() == 1);
        assertEquals("河边农家院", ((TextView) items.getChildAt(0).findViewById(R.id.title)).getText().toString());

        items.getChildAt(0).findViewById(R.id.item).performClick();
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://app.farmmarket.example/index.php/web/farmyard/farmyardInfo?Id=" + id + "&userId=" + userId,
                detail.getStringExtra("webUrl"));
    }

    @Test
    public void collectingAgainTakesItBackAndViewsAreNoFavourites() throws Exception {
        String userId = postsFarmStays(server, "13902000022", "山顶农家院");
        String id = newest(userId);
        load(COLLECT + id + "&userId=" + userId);
        load(COLLECT + id + "&userId=" + userId);
        load("http://app.farmmarket.example/index.php/web/farmyard/farmyardInfo?Id=" + id + "&userId=" + userId);
        assertTrue(RetrofitFactory.getInstance().API().getBrowsingHistoryList(userId, "0", "1").blockingFirst().getData().getList().isEmpty());
    }
}
