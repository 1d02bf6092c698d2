package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
public class WeChatLoginTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** WeChat's answer to the auth request, as the SDK hands it to WXEntryActivity. */
    private WXEntryActivity answer(String openid) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        resp.openId = openid;
        entry.onResp(resp);
        BackendRule.await(entry::isFinishing);
        return entry;
    }

    @Test
    public void withoutTheWeChatAppTheLoginButtonOnlyToasts() {
        u767bu5f55 login = Robolectric.buildActivity(u767bu5f55.class).setup().get();
        login.findViewById(R.id.wx_login).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnboundOpenidBindsAPhoneThenLogsInDirectly() {
        Intent next = shadowOf(answer("wx-1")).getNextStartedActivity();
        assertEquals(u5faeu4fe1u7ed1u5b9a.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-1", next.getStringExtra("openid"));

        u5faeu4fe1u7ed1u5b9a bind = Robolectric.buildActivity(u5faeu4fe1u7ed1u5b9a.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.mobile)).setText("13800000008");
        bind.findViewById(R.id.get_code).performClick();
        BackendRule.await(() -> server.backend.smsCode("13800000008") != null);
        ((EditText) bind.findViewById(R.id.code)).setText(server.backend.smsCode("13800000008"));
        bind.findViewById(R.id.reg).performClick();
        BackendRule.await(bind::isFinishing);
        String userId = bind.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        assertFalse(userId.isEmpty());
        assertEquals(HomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        bind.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
        WXEntryActivity again = answer("wx-1");
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, again.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", ""));
    }
}
