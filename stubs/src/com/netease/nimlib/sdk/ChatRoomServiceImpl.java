// Stand-in for NetEase NIM's ChatRoomService implementation (not served by any registry): rooms live in this process, and a sent message reaches the chat-room observers registered here.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.List;

final class ChatRoomServiceImpl implements ChatRoomService {

    /**
     * 414 for a missing room id, 13001 while no account is logged in; otherwise the room is
     * entered (retryCount has nothing to retry here).
     */
    @Override
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        if (data == null || data.getRoomId() == null || data.getRoomId().isEmpty()) {
            return Answer.failed(414);
        }
        synchronized (NimState.class) {
            if (NimState.account == null) {
                return Answer.failed(13001);
            }
            NimState.enteredRooms.add(data.getRoomId());
        }
        return Answer.success(new EnterChatRoomResultData(data.getRoomId()));
    }

    /**
     * 414 for no message, 13002 when its room has not been entered. Otherwise the message, with
     * its remote extension, goes to every observer of incoming chat-room messages in this process,
     * and the sender is answered.
     */
    @Override
    public InvocationFuture<Void> sendMessage(final ChatRoomMessage message, boolean resend) {
        if (message == null) {
            return Answer.failed(414);
        }
        synchronized (NimState.class) {
            if (!NimState.enteredRooms.contains(message.getRoomId())) {
                return Answer.failed(13002);
            }
        }
        NimState.main().post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<ChatRoomMessage>> observer : NimState.messageObservers) {
                    List<ChatRoomMessage> batch = new ArrayList<>();
                    batch.add(message);
                    observer.onEvent(batch);
                }
            }
        });
        return Answer.success(null);
    }

    @Override
    public void exitChatRoom(String roomId) {
        synchronized (NimState.class) {
            NimState.enteredRooms.remove(roomId);
        }
    }
}
