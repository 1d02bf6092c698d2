package com.syvavel.ch.smartnewcountryside;

import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

/**
 * Accounts of other users, registered but not logged in (BackendRule.login logs one in).
 */
public final class SignedIn {
    private SignedIn() {
    }

    /** Registers the mobile and returns its userId; the user stays logged out. */
    public static String account(BackendRule server, String mobile) {
        server.account(mobile, "secret");
        return RetrofitFactory.getInstance().API().login(mobile, "secret").blockingFirst().getData().getUserId();
    }
}
