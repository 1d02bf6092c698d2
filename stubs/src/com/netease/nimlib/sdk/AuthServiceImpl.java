// Stand-in for NetEase NIM's AuthService implementation (not served by any registry): keeps the logged-in account of this process.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

final class AuthServiceImpl implements AuthService {

    /** 302: account or token missing, as the server would refuse them. */
    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return Answer.failed(302);
        }
        synchronized (NimState.class) {
            NimState.account = info.getAccount();
        }
        return Answer.success(info);
    }

    /** Logging out also leaves every chat room. */
    @Override
    public void logout() {
        synchronized (NimState.class) {
            NimState.account = null;
            NimState.enteredRooms.clear();
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
