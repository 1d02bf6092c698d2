package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final u767bu5f55 login = Robolectric.buildActivity(u767bu5f55.class).setup().get();

    private void submit(String account, String password) {
        ((EditText) login.findViewById(R.id.account)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        BackendRule.await(() -> true);
    }

    @Test
    public void aRegisteredAccountLogsInAndOpensTheHomeScreen() {
        server.account("13800000002", "secret");
        submit("13800000002", "secret");
        BackendRule.await(login::isFinishing);
        SharedPreferences user = login.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("13800000002", user.getString("mobile", ""));
        assertFalse(user.getString("userId", "").isEmpty());
        assertFalse(user.getString("im_token", "").isEmpty());
        assertEquals(user.getString("userId", ""),
                login.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", ""));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldOnlyToasts() {
        submit("", "secret");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        submit("13800000002", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordToastsTheServersMessage() {
        server.account("13800000003", "secret");
        submit("13800000003", "wrong");
        BackendRule.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", login.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", ""));
    }
}
