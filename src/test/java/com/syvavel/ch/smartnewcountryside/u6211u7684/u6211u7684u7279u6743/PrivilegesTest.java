package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.u6211u7684u4ee3u517bu8ba4u79cd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Paid;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryTest.newest;
import static com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryTest.postsFarmStays;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivilegesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();

    private String userId;

    /** A logged-in account holding the coins and one farm stay; returns the stay's id. */
    private String farmStayOf(String mobile, int coins) throws ReflectiveOperationException {
        userId = postsFarmStays(server, mobile, "林间农家院");
        Paid.coins(server.backend, mobile, coins);
        return newest(userId);
    }

    @Test
    public void aPromoteButtonBuysAPrivilegeOfItsTypeForItsItem() throws Exception {
        String stay = farmStayOf("13902000001", 25);
        // as MydyrzListAdapter's promote button opens it for a farm stay
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), u6211u7684u7279u6743.class)
                .putExtra("type", "3").putExtra("goodId", stay);
        u6211u7684u7279u6743 screen = Robolectric.buildActivity(u6211u7684u7279u6743.class, intent).setup().get();
        RecyclerView privileges = screen.findViewById(R.id.recycler);
        BackendRule.await(() -> privileges.getChildCount() == 1);
        assertEquals("农家院推广", ((TextView) privileges.getChildAt(0).findViewById(R.id.title)).getText().toString());

        privileges.getChildAt(0).performClick();
        confirm();
        BackendRule.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, Paid.coins(server.backend, "13902000001", 0));
        RecyclerView records = screen.findViewById(R.id.container).findViewById(R.id.recycler);
        BackendRule.await(() -> records.getChildCount() == 1);
        assertEquals("10农币", ((TextView) records.getChildAt(0).findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void withoutAnItemAPrivilegeOpensMyPostsOfItsKindToPickOne() throws Exception {
        farmStayOf("13902000004", 0);
        // as the 我的 tab and 我的田币 open it
        u6211u7684u7279u6743 screen = Robolectric.buildActivity(u6211u7684u7279u6743.class).setup().get();
        RecyclerView privileges = screen.findViewById(R.id.recycler);
        BackendRule.await(() -> privileges.getAdapter().getItemCount() == 6);
        privileges.getChildAt(1).performClick();
        Intent mine = shadowOf(screen).getNextStartedActivity();
        assertEquals(u6211u7684u4ee3u517bu8ba4u79cd.class.getName(), mine.getComponent().getClassName());
        assertEquals("3", mine.getStringExtra("type"));
        assertEquals("4", mine.getStringExtra("tag"));
        assertEquals("2", mine.getStringExtra("Id"));
    }

    @Test
    public void aShortBalanceOrAnotherItemIsRefusedAndKeepsTheCoins() throws Exception {
        String stay = farmStayOf("13902000002", 5);
        assertEquals("4010", api.buyTQ(userId, "1", stay, "3").blockingFirst().getCode());
        assertEquals("400", api.buyTQ(userId, "1", stay + "0", "3").blockingFirst().getCode());
        assertEquals(5, Paid.coins(server.backend, "13902000002", 0));
        assertEquals(0, api.getTQOrder(userId, "0").blockingFirst().getData().getList().size());
    }

    @Test
    public void purchaseRecordsComeTenAPageAndEachTakesItsPrice() throws Exception {
        String stay = farmStayOf("13902000003", 110);
        for (int i = 0; i < 11; i++) {
            assertEquals("200", api.buyTQ(userId, "1", stay, "3").blockingFirst().getCode());
        }
        BuyRecordBean first = api.getTQOrder(userId, "0").blockingFirst().getData();
        assertEquals("2", first.getTotalPage());
        assertEquals(10, first.getList().size());
        assertEquals(1, api.getTQOrder(userId, "1").blockingFirst().getData().getList().size());
        assertEquals(0, Paid.coins(server.backend, "13902000003", 0));
    }
}
