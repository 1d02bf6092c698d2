package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.content.Intent;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public BackendRule server = new BackendRule();

    private u6ce8u518cu8d26u53f7 openFromLogin() {
        u767bu5f55 login = Robolectric.buildActivity(u767bu5f55.class).setup().get();
        login.findViewById(R.id.reg).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(u6ce8u518cu8d26u53f7.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(u6ce8u518cu8d26u53f7.class, next).setup().get();
    }

    private void type(u6ce8u518cu8d26u53f7 reg, int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    @Test
    public void aRegisteredAccountCanLogIn() {
        u6ce8u518cu8d26u53f7 reg = openFromLogin();
        type(reg, R.id.mobile, "13800000004");
        reg.findViewById(R.id.get_code).performClick();
        BackendRule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.code, server.backend.smsCode("13800000004"));
        type(reg, R.id.password, "secret");
        reg.findViewById(R.id.reg).performClick();
        BackendRule.await(reg::isFinishing);
        assertEquals("200", RetrofitFactory.getInstance().API().login("13800000004", "secret").blockingFirst().getCode());
    }

    @Test
    public void aWrongCodeOrATakenNumberToastsTheServersMessage() {
        server.account("13800000005", "secret");
        u6ce8u518cu8d26u53f7 reg = openFromLogin();
        type(reg, R.id.password, "secret");
        reg.findViewById(R.id.reg).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        BackendRule.await(() -> true);

        type(reg, R.id.mobile, "13800000005");
        type(reg, R.id.code, "123456");
        reg.findViewById(R.id.reg).performClick();
        BackendRule.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(reg, R.id.mobile, "13800000006");
        reg.findViewById(R.id.get_code).performClick();
        BackendRule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.code, "x" + server.backend.smsCode("13800000006"));
        reg.findViewById(R.id.reg).performClick();
        BackendRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }
}
