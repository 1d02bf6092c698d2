package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.LoggedInUser;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aTopUpByWeChatOrAlipayStaysUnpaid() {
        String userId = server.login("13906000001");
        u4f59u989du5145u503c top = Robolectric.buildActivity(u4f59u989du5145u503c.class).setup().get();
        top.findViewById(R.id.wx).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) top.findViewById(R.id.money)).setText("50");
        top.findViewById(R.id.wx).performClick();
        BackendRule.await(() -> "订单已生成".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        top.findViewById(R.id.ali).performClick();
        // with no Alipay app here, the SDK answers unpaid
        BackendRule.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", LoggedInUser.balance(userId));
    }

    @Test
    public void aLoginMadeFromTheScreenIsTheOneThatPays() {
        u4f59u989du5145u503c top = Robolectric.buildActivity(u4f59u989du5145u503c.class).setup().get();
        ((EditText) top.findViewById(R.id.money)).setText("50");
        top.findViewById(R.id.wx).performClick();
        assertEquals(u767bu5f55.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        server.login("13906000002");
        top.findViewById(R.id.wx).performClick();
        BackendRule.await(() -> "订单已生成".equals(ShadowToast.getTextOfLatestToast()));
    }
}
