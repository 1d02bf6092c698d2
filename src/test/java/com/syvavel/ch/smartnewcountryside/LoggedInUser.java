package com.syvavel.ch.smartnewcountryside;

import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

/**
 * A logged-in account (Screens.logIn) with a pay password set as 支付安全 sets it, when one is
 * given; and its balance on the server.
 */
public final class LoggedInUser {
    private LoggedInUser() {
    }

    public static String login(BackendRule server, String mobile, String payPassword) {
        String userId = Screens.logIn(server, mobile);
        API api = RetrofitFactory.getInstance().API();
        if (payPassword != null) {
            api.getCode(mobile, "3").blockingFirst();
            api.setPayPassword(userId, mobile, server.backend.smsCode(mobile), payPassword).blockingFirst();
        }
        return userId;
    }

    /** The balance the server holds for the user, as getMyBalanceData gives it. */
    public static String balance(String userId) {
        return RetrofitFactory.getInstance().API().getMyBalanceData(userId).blockingFirst().getData().getBalance();
    }
}
