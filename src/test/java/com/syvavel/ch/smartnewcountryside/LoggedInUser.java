package com.syvavel.ch.smartnewcountryside;

import android.content.Context;

import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.robolectric.RuntimeEnvironment;

/**
 * An account registered and logged in through the app's API, its userId kept where the login
 * screen keeps it; with a pay password set as 支付安全 sets it, when one is given.
 */
public final class LoggedInUser {
    private LoggedInUser() {
    }

    public static String login(BackendRule server, String mobile, String payPassword) {
        server.account(mobile, "secret");
        API api = RetrofitFactory.getInstance().API();
        String userId = api.login(mobile, "secret").blockingFirst().getData().getUserId();
        if (payPassword != null) {
            api.getCode(mobile, "3").blockingFirst();
            api.setPayPassword(userId, mobile, server.backend.smsCode(mobile), payPassword).blockingFirst();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).putString("mobile", mobile).commit();
        return userId;
    }

    /** The balance the server holds for the user, as getMyBalanceData gives it. */
    public static String balance(String userId) {
        return RetrofitFactory.getInstance().API().getMyBalanceData(userId).blockingFirst().getData().getBalance();
    }
}
