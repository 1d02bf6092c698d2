package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

import backend.Paid;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.LoggedInUser;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4ea4u6613u8bb0u5f55.TransactionRecordsActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6.u8d26u6237u660eu7ec6;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** The text of the first row of the list of that page of a tabbed screen. */
    private static String firstRow(Activity records, int page, int id) {
        RecyclerView list = pageList(records, page);
        BackendRule.await(() -> list.getChildCount() > 0);
        return text(list.getChildAt(0), id);
    }

    private static RecyclerView pageList(Activity records, int page) {
        android.support.v4.view.ViewPager pager = records.findViewById(R.id.pager);
        return ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, page)).getView().findViewById(R.id.recycler);
    }

    @Test
    public void theBalanceShowsAndOpensTopUpWithdrawalAndRecords() {
        server.login("13906000002");
        Paid.topUp(server.backend, "13906000002", "100");
        u6211u7684u4f59u989d balance = Robolectric.buildActivity(u6211u7684u4f59u989d.class).setup().get();
        BackendRule.await(() -> "¥100".equals(text(balance, R.id.balance)));
        int[] buttons = {R.id.recharge, R.id.withdraw, R.id.record, R.id.details};
        Class<?>[] screens = {u4f59u989du5145u503c.class, u63d0u73b0.class, TransactionRecordsActivity.class, u8d26u6237u660eu7ec6.class};
        for (int i = 0; i < buttons.length; i++) {
            balance.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aWithdrawalToABankCardLeavesTheBalanceAndIsRecorded() {
        String userId = LoggedInUser.login(server, "13906000003", "123456");
        Paid.topUp(server.backend, "13906000003", "100");
        API api = RetrofitFactory.getInstance().API();
        api.addBankCard(userId, "张三", "农业银行", "6228480012345678", "123456").blockingFirst();
        u63d0u73b0 withdraw = Robolectric.buildActivity(u63d0u73b0.class).setup().get();
        ((EditText) withdraw.findViewById(R.id.money)).setText("30");
        withdraw.findViewById(R.id.confirm).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        BackendRule.await(() -> true);
        withdraw.findViewById(R.id.bank_card).performClick();
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("农业银行(5678)", text(withdraw, R.id.bank_card));
        ((EditText) withdraw.findViewById(R.id.money)).setText("300");
        withdraw.findViewById(R.id.confirm).performClick();
        BackendRule.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        ((EditText) withdraw.findViewById(R.id.money)).setText("30");
        withdraw.findViewById(R.id.confirm).performClick();
        BackendRule.await(withdraw::isFinishing);
        assertEquals("70", LoggedInUser.balance(userId));

        Activity details = Robolectric.buildActivity(u8d26u6237u660eu7ec6.class).setup().get();
        assertEquals("+100", firstRow(details, 0, R.id.money));
        assertEquals("-30", firstRow(details, 1, R.id.money));
        Activity records = Robolectric.buildActivity(TransactionRecordsActivity.class).setup().get();
        assertEquals("商品类型:余额充值", firstRow(records, 0, R.id.good_type));
        assertEquals("总价:30元", firstRow(records, 1, R.id.price));
    }
}
