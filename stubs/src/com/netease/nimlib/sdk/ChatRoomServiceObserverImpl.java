// Stand-in for NetEase NIM's ChatRoomServiceObserver implementation (not served by any registry): keeps the observers of incoming chat-room messages.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

final class ChatRoomServiceObserverImpl implements ChatRoomServiceObserver {

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!NimState.messageObservers.contains(observer)) {
                NimState.messageObservers.add(observer);
            }
        } else {
            NimState.messageObservers.remove(observer);
        }
    }
}
