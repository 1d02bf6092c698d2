package com.syvavel.ch.smartnewcountryside;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.syvavel.ch.smartnewcountryside.entity.UserEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend for one test and points the app's hosts at it through the JVM proxy
 * setting; await() idles the main looper until the app shows what the test waits for.
 */
public class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Exception {
        // ButterKnife lets the next click through from a task posted to the clicked view, which a
        // view taken off the screen never runs: an earlier test's click must not swallow this one's.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        backend = Backend.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    /**
     * Registers an account through the app's API, as the register screen does.
     */
    public void account(String mobile, String password) {
        API api = RetrofitFactory.getInstance().API();
        api.getCode(mobile, "1").blockingFirst();
        api.reg(mobile, password, backend.smsCode(mobile), "1").blockingFirst();
    }

    /**
     * Registers an account and logs it in as the login screen does (the "user" preferences, the
     * IM login and the UI kit's account); returns its userId.
     */
    public String login(String mobile) {
        account(mobile, "secret");
        UserEntity user = RetrofitFactory.getInstance().API().login(mobile, "secret").blockingFirst().getData();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("userId", user.getUserId()).putString("username", user.getUsername())
                .putString("via", user.getVia()).putString("mobile", mobile).commit();
        NIMClient.getService(AuthService.class).login(new LoginInfo(user.getUserId(), user.getIm_token(), ""));
        NimUIKit.setAccount(user.getUserId());
        return user.getUserId();
    }

    @Override
    protected void after() {
        // runs what the test left queued, such as ButterKnife's re-enabling of clicks
        shadowOf(Looper.getMainLooper()).idle();
        // Glide keeps one instance, with the requests of this test's screens, for the JVM: the next test
        // gets a new one. This test's requests end first, so that a screen laid out late starts none on it.
        Glide glide = ReflectionHelpers.getStaticField(Glide.class, "glide");
        if (glide != null) {
            for (RequestManager screen : new ArrayList<RequestManager>(ReflectionHelpers.getField(glide, "managers"))) {
                screen.onDestroy();
            }
        }
        Glide.tearDown();
        // Robolectric never stops this test's screens, so they stay subscribed: the next test gets a new EventBus
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // the IM stand-in keeps its login in this JVM
        NIMClient.getService(AuthService.class).logout();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        backend.stop();
    }

    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        // what a tap has posted runs before the first look (a request's loading dialog shows from a posted task)
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
