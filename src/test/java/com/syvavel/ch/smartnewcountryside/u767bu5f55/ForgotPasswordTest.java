package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.content.Intent;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import java.util.Objects;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void theResetPasswordIsTheOneThatWorks() {
        server.account("13800000007", "old");
        u767bu5f55 login = Robolectric.buildActivity(u767bu5f55.class).setup().get();
        login.findViewById(R.id.retrieve).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(u5fd8u8bb0u5bc6u7801.class.getName(), next.getComponent().getClassName());
        u5fd8u8bb0u5bc6u7801 forgot = Robolectric.buildActivity(u5fd8u8bb0u5bc6u7801.class, next).setup().get();

        ((EditText) forgot.findViewById(R.id.mobile)).setText("13800000007");
        String registerCode = server.backend.smsCode("13800000007");
        forgot.findViewById(R.id.get_code).performClick();
        BackendRule.await(() -> !Objects.equals(registerCode, server.backend.smsCode("13800000007")));
        ((EditText) forgot.findViewById(R.id.code)).setText(server.backend.smsCode("13800000007"));
        ((EditText) forgot.findViewById(R.id.password)).setText("new");
        forgot.findViewById(R.id.reg).performClick();
        BackendRule.await(forgot::isFinishing);

        API api = RetrofitFactory.getInstance().API();
        assertEquals("200", api.login("13800000007", "new").blockingFirst().getCode());
        assertEquals("401", api.login("13800000007", "old").blockingFirst().getCode());
    }
}
