package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01;

import backend.Paid;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.LoggedInUser;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FarmCoinsTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens 我的田币 as the 我的 tab does, for a user with 100 yuan and the pay password 123456. */
    private u6211u7684u7530u5e01 open(String mobile) {
        LoggedInUser.login(server, mobile, "123456");
        Paid.topUp(server.backend, mobile, "100");
        u6211u7684u7530u5e01 coins = Robolectric.buildActivity(u6211u7684u7530u5e01.class).setup().get();
        BackendRule.await(() -> "0".equals(common(coins)));
        return coins;
    }

    private static String common(u6211u7684u7530u5e01 coins) {
        return ((TextView) coins.findViewById(R.id.general_tb)).getText().toString();
    }

    /** Picks the card (0: 10田币 for 10.00 … 2: 100田币 for 98.00) and the pay method in the popups. */
    private static void buy(u6211u7684u7530u5e01 coins, int card, int method) {
        coins.findViewById(R.id.recharge).performClick();
        RecyclerView cards = popup().findViewById(R.id.recycler);
        BackendRule.await(() -> cards.getAdapter().getItemCount() > card);
        cards.scrollToPosition(card);
        BackendRule.await(() -> cards.findViewHolderForAdapterPosition(card) != null);
        cards.findViewHolderForAdapterPosition(card).itemView.performClick();
        popup().findViewById(method).performClick();
    }

    private static void password(String password) {
        ((EditText) popup().findViewById(R.id.password)).setText(password);
        popup().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void aCardPaidFromTheBalanceWithThePayPasswordAddsItsCoins() {
        u6211u7684u7530u5e01 coins = open("13906000010");
        buy(coins, 1, R.id.balance);
        password("123456");
        BackendRule.await(() -> "50".equals(common(coins)));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", LoggedInUser.balance(coins.getSharedPreferences("user", 0).getString("userId", "")));

        coins.findViewById(R.id.promote).performClick();
        assertEquals(u6211u7684u7279u6743.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
        BackendRule.await(() -> true);
        coins.findViewById(R.id.instructions).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyOrWrongPasswordAndAShortBalanceAreRefused() {
        u6211u7684u7530u5e01 coins = open("13906000011");
        buy(coins, 1, R.id.balance);
        password("");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        password("654321");
        BackendRule.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        buy(coins, 1, R.id.balance);
        password("123456");
        BackendRule.await(() -> "50".equals(common(coins)));
        buy(coins, 2, R.id.balance);
        password("123456");
        BackendRule.await(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", common(coins));
    }

    @Test
    public void weChatAndAlipayAnswerUnpaid() {
        u6211u7684u7530u5e01 coins = open("13906000012");
        buy(coins, 0, R.id.wx);
        BackendRule.await(() -> true);
        buy(coins, 0, R.id.ali);
        BackendRule.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", common(coins));
        assertEquals("100", LoggedInUser.balance(coins.getSharedPreferences("user", 0).getString("userId", "")));
    }
}
