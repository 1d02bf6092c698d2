package com.syvavel.ch.smartnewcountryside;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ReleasePickingBean;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Helpers of the tests of posts, bases and villages: a logged-in account, a post made through the
 * app's API, the text a screen shows.
 */
public final class Posts {
    private Posts() {
    }

    /** Registers the mobile, logs it in through the API and keeps its userId as the login screen does. */
    public static String signIn(BackendRule server, String mobile) {
        server.account(mobile, "secret");
        String userId = RetrofitFactory.getInstance().API().login(mobile, "secret").blockingFirst().getData().getUserId();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).putString("mobile", mobile).commit();
        return userId;
    }

    /** A picking post (issuePick) of the user. */
    public static void pick(String userId, String title) {
        RetrofitFactory.getInstance().API().issuePick(bean(userId, title)).blockingFirst();
    }

    /** A post's form as the publish screens fill it, with one uploaded image. */
    public static ReleasePickingBean bean(String userId, String title) {
        ReleasePickingBean bean = new ReleasePickingBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setCost("30");
        bean.setUnit("斤");
        bean.setRegion("辽宁省沈阳市浑南区");
        bean.setImges(Collections.singletonList("http://api.example/static/upload/1.png"));
        return bean;
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    public static TextView shown(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
