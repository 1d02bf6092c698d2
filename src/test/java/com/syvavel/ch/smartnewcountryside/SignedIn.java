package com.syvavel.ch.smartnewcountryside;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.robolectric.RuntimeEnvironment;

/**
 * Accounts of the tests that need a logged-in user.
 */
public final class SignedIn {
    private SignedIn() {
    }

    /** Registers the mobile and returns its userId. */
    public static String account(BackendRule server, String mobile) {
        server.account(mobile, "secret");
        return RetrofitFactory.getInstance().API().login(mobile, "secret").blockingFirst().getData().getUserId();
    }

    /** Registers the mobile and logs it in as the login screen does (the "user" preferences, the IM account). */
    public static String as(BackendRule server, String mobile) {
        String userId = account(server, mobile);
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).commit();
        NimUIKit.setAccount(userId);
        return userId;
    }
}
