package com.syvavel.ch.smartnewcountryside;

import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

/**
 * A logged-in account (BackendRule.login) with a pay password set as 支付安全 sets it; and its
 * balance on the server.
 */
public final class LoggedInUser {
    private LoggedInUser() {
    }

    public static String login(BackendRule server, String mobile, String payPassword) {
        String userId = server.login(mobile);
        API api = RetrofitFactory.getInstance().API();
        api.getCode(mobile, "3").blockingFirst();
        api.setPayPassword(userId, mobile, server.backend.smsCode(mobile), payPassword).blockingFirst();
        return userId;
    }

    /** The balance the server holds for the user, as getMyBalanceData gives it. */
    public static String balance(String userId) {
        return RetrofitFactory.getInstance().API().getMyBalanceData(userId).blockingFirst().getData().getBalance();
    }
}
