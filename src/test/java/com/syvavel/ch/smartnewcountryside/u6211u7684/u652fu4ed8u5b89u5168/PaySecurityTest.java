package com.syvavel.ch.smartnewcountryside.u6211u7684.u652fu4ed8u5b89u5168;

import android.widget.EditText;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class PaySecurityTest {
    @Rule
    public BackendRule server = new BackendRule();

    private void submit(u652fu4ed8u5b89u5168 security, String code) {
        ((EditText) security.findViewById(R.id.code)).setText(code);
        ((EditText) security.findViewById(R.id.password)).setText("246810");
        security.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void theSmsCodeSetsThePayPassword() {
        String userId = server.login("13906000006");
        u652fu4ed8u5b89u5168 security = Robolectric.buildActivity(u652fu4ed8u5b89u5168.class).setup().get();
        assertEquals("13906000006", ((TextView) security.findViewById(R.id.mobile)).getText().toString());
        security.findViewById(R.id.get_code).performClick();
        BackendRule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        submit(security, "000000".equals(server.backend.smsCode("13906000006")) ? "111111" : "000000");
        BackendRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(security.isFinishing());
        submit(security, server.backend.smsCode("13906000006"));
        BackendRule.await(security::isFinishing);
        // a balance payment now passes the password and stops at the empty balance
        assertEquals("4010", RetrofitFactory.getInstance().API().payForPersonalMoney(userId, "1", "3", "246810").blockingFirst().getCode());
    }
}
