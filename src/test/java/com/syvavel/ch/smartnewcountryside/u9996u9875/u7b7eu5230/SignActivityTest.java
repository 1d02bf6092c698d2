package com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivityTest;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.utils.ClipboardUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 签到领红包: the day's sign-in, the red packet's share and the friend's bargain (HelpPop) it brings. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = Screens.api();

    /** The sign-in screen as the home tab's sign-in ad opens it. */
    static SignActivity open() {
        return Robolectric.buildActivity(SignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)).setup().get();
    }

    private static void as(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
    }

    @Test
    public void signingInWinsTheDaysRedPacket() {
        String userId = server.login("13910000001");
        SignActivity screen = open();
        Screens.tap(screen.findViewById(R.id.sign), "签到领红包");
        BackendRule.await(() -> text(screen, R.id.sign).equals("您有现金未取出"));
        String won = api.getMyBalanceData(userId).blockingFirst().getData().getNobalance();
        assertEquals(won, text(screen, R.id.red_packet));
        assertEquals("您已获得" + won + "元红包", ShadowToast.getTextOfLatestToast());
        // signed in today: the next tap opens the red packet instead
        screen.findViewById(R.id.sign).performClick();
        BackendRule.await(() -> screen.findViewById(R.id.money) != null);
        assertEquals("今天已经签到过了", api.signIn(userId).blockingFirst().getMsg());
    }

    @Test
    public void theRedPacketSharesASignThatAFriendBargainsWith() throws Exception {
        String friendId = server.login("13910000002");
        String userId = server.login("13910000003");
        String signedIn = api.signIn(userId).blockingFirst().getData().getAllMoney();
        SignActivity screen = open();
        BackendRule.await(() -> text(screen, R.id.sign).equals("您有现金未取出"));
        assertEquals("¥" + signedIn, text(screen, R.id.red_packet));

        screen.findViewById(R.id.sign).performClick();
        BackendRule.await(() -> screen.findViewById(R.id.money) != null && text(screen, R.id.money).endsWith("元"));
        String share = text(screen, R.id.money).replace("元", "");
        screen.findViewById(R.id.share).performClick();
        // CommandPop shows the share text; its own share hands it on to the system's chooser
        BackendRule.await(() -> text(screen, R.id.content).contains("智慧新农村商城"));
        String shared = text(screen, R.id.content);
        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(shared, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // the friend who copied it opens the app: HelpPop offers the bargain, which the sharer's records show
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, shared));
        as(friendId);
        HomeActivity home = HomeActivityTest.launch();
        Screens.tap(home.findViewById(android.R.id.content), "帮个忙");
        BackendRule.await(() -> ("砍价成功，好友获得" + share + "元").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ClipboardUtils.getClipboardContent(app));
        as(userId);
        SignActivity again = open();
        String total = "¥" + new BigDecimal(signedIn).add(new BigDecimal(share));
        BackendRule.await(() -> Screens.find(again.findViewById(R.id.recycler), "13910000002") != null
                && text(again, R.id.red_packet).equals(total));
        assertNotNull(Screens.find(again.findViewById(R.id.recycler), share));
    }

    @Test
    public void aBargainNeedsASignOfAnotherUserNotYetUsed() {
        String userId = server.login("13910000004");
        String friendId = server.login("13910000005");
        String sign = api.getNeedBetween(api.randomMoneyWithdrawal(userId).blockingFirst().getData().getTitle()).blockingFirst().getMsg();
        assertEquals("口令已失效", api.bargain(friendId, "#nosuch#").blockingFirst().getMsg());
        assertEquals("不能给自己砍价", api.bargain(userId, sign).blockingFirst().getMsg());
        BaseEntity<?> helped = api.bargain(friendId, sign).blockingFirst();
        assertTrue(helped.getMsg(), "200".equals(helped.getCode()));
        assertEquals("口令已失效", api.bargain(friendId, sign).blockingFirst().getMsg());
        assertEquals("口令已失效", api.getNeedBetween("智慧新农村商城" + sign).blockingFirst().getMsg());
    }
}
