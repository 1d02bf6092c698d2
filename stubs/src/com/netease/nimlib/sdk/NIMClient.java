// Stand-in for NetEase NIM's NIMClient (not served by any registry): hands out one in-process service per interface.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** The same instance every time for one interface. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            if (clazz == AuthService.class) {
                service = new AuthServiceImpl();
            } else if (clazz == ChatRoomService.class) {
                service = new ChatRoomServiceImpl();
            } else if (clazz == ChatRoomServiceObserver.class) {
                service = new ChatRoomServiceObserverImpl();
            } else {
                throw new IllegalArgumentException("no such service: " + clazz.getName());
            }
            services.put(clazz, service);
        }
        return (T) service;
    }
}
