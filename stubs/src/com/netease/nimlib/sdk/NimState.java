// Stand-in for NetEase NIM's client state (not served by any registry): the logged-in account, the rooms entered, the room each screen entered and the chat-room observers of this process.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class NimState {

    static String account;
    static final Set<String> enteredRooms = new HashSet<>();
    /** The room each screen entered, the screen known by the callback it handed enterChatRoomEx. */
    static final Map<Object, String> screenRooms = new WeakHashMap<>();
    static final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();

    private NimState() {
    }

    /**
     * The screen an observer or callback belongs to: the outermost object that encloses it, as a
     * screen's anonymous classes are enclosed by the screen (the object itself when none encloses
     * it). Here one process holds the screens of several users, each one a client of its own.
     */
    static Object screen(Object object) {
        while (true) {
            Object outer = null;
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.isSynthetic() && field.getName().startsWith("this$")) {
                    field.setAccessible(true);
                    try {
                        outer = field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            if (outer == null) {
                return object;
            }
            object = outer;
        }
    }

    /** Answers and messages are delivered on the main thread. */
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
