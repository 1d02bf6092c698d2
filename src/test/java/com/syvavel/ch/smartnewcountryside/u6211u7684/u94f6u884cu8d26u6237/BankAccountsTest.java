package com.syvavel.ch.smartnewcountryside.u6211u7684.u94f6u884cu8d26u6237;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.LoggedInUser;
import com.syvavel.ch.smartnewcountryside.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BankAccountsTest {
    @Rule
    public BackendRule server = new BackendRule();

    private void add(u94f6u884cu8d26u6237 accounts, String password) {
        ((EditText) accounts.findViewById(R.id.real_name)).setText("李四");
        ((EditText) accounts.findViewById(R.id.name)).setText("建设银行");
        ((EditText) accounts.findViewById(R.id.bank_number)).setText("6217000012349876");
        ((EditText) accounts.findViewById(R.id.password)).setText(password);
        accounts.findViewById(R.id.add).performClick();
    }

    @Test
    public void aCardConfirmedWithThePayPasswordListsAndDeletes() {
        LoggedInUser.login(server, "13906000004", "654321");
        u94f6u884cu8d26u6237 accounts = Robolectric.buildActivity(u94f6u884cu8d26u6237.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.recycler);
        add(accounts, "111111");
        BackendRule.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        add(accounts, "654321");
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("建设银行 李四 6217000012349876", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.del).performClick();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anEmptyFieldOrNoPayPasswordIsRefused() {
        server.login("13906000005");
        u94f6u884cu8d26u6237 accounts = Robolectric.buildActivity(u94f6u884cu8d26u6237.class).setup().get();
        add(accounts, "");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        BackendRule.await(() -> true);
        add(accounts, "123456");
        BackendRule.await(() -> "请先设置支付密码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
