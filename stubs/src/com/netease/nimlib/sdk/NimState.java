// Stand-in for NetEase NIM's client state (not served by any registry): the logged-in account, the rooms entered and the chat-room observers of this process.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class NimState {

    static String account;
    static final Set<String> enteredRooms = new HashSet<>();
    static final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();

    private NimState() {
    }

    /** Answers and messages are delivered on the main thread. */
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
