package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Paid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivilegesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();

    private String logIn(String mobile, int coins) throws ReflectiveOperationException {
        server.account(mobile, "secret");
        Paid.coins(server.backend, mobile, coins);
        String userId = api.login(mobile, "secret").blockingFirst().getData().getUserId();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
        return userId;
    }

    @Test
    public void aPromoteButtonBuysAPrivilegeOfItsTypeForItsItem() throws Exception {
        logIn("13902000001", 25);
        // as MySupplyActivity's promote button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), u6211u7684u7279u6743.class)
                .putExtra("goodId", "42").putExtra("type", "7");
        u6211u7684u7279u6743 screen = Robolectric.buildActivity(u6211u7684u7279u6743.class, intent).setup().get();
        RecyclerView privileges = screen.findViewById(R.id.recycler);
        BackendRule.await(() -> privileges.getChildCount() == 1);
        assertEquals("供应推广", ((TextView) privileges.getChildAt(0).findViewById(R.id.title)).getText().toString());

        privileges.getChildAt(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, Paid.coins(server.backend, "13902000001", 0));
        RecyclerView records = screen.findViewById(R.id.container).findViewById(R.id.recycler);
        BackendRule.await(() -> records.getChildCount() == 1);
        assertEquals("10农币", ((TextView) records.getChildAt(0).findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void withoutAnItemAPrivilegeOpensMyPostsOfItsKindToPickOne() throws Exception {
        logIn("13902000004", 0);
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
    public void aShortBalanceIsRefusedAndKeepsItsCoins() throws Exception {
        String userId = logIn("13902000002", 15);
        assertEquals("4010", api.buyTQ(userId, "6", "42", "8").blockingFirst().getCode());
        assertEquals(15, Paid.coins(server.backend, "13902000002", 0));
        assertEquals(0, api.getTQOrder(userId, "0").blockingFirst().getData().getList().size());
    }

    @Test
    public void purchaseRecordsComeTenAPageAndEachTakesItsPrice() throws Exception {
        String userId = logIn("13902000003", 110);
        for (int good = 1; good <= 11; good++) {
            assertEquals("200", api.buyTQ(userId, "1", String.valueOf(good), "3").blockingFirst().getCode());
        }
        BuyRecordBean first = api.getTQOrder(userId, "0").blockingFirst().getData();
        assertEquals("2", first.getTotalPage());
        assertEquals(10, first.getList().size());
        assertEquals(1, api.getTQOrder(userId, "1").blockingFirst().getData().getList().size());
        assertEquals(0, Paid.coins(server.backend, "13902000003", 0));
    }
}
