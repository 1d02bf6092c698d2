// Stand-in for NetEase NIM's ChatRoomService implementation (not served by any registry): rooms live in this process, and a sent message reaches the chat-room observers of the other screens that entered its room.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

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
        return waitedBy(Answer.success(new EnterChatRoomResultData(data.getRoomId())), new Consumer<Object>() {
            @Override
            public void accept(Object screen) {
                synchronized (NimState.class) {
                    NimState.screenRooms.put(screen, data.getRoomId());
                }
            }
        });
    }

    /**
     * 414 for no message, 13002 when its room has not been entered. Otherwise the message, with
     * its remote extension, goes to the observers of incoming chat-room messages of the screens
     * that entered its room, other than the sender's own (the screen of the callback it hands
     * in, which adds its message itself), and the sender is answered.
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
        final Object[] sender = new Object[1];
        NimState.main().post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<ChatRoomMessage>> observer : NimState.messageObservers) {
                    Object screen = NimState.screen(observer);
                    synchronized (NimState.class) {
                        if (screen == sender[0] || !message.getRoomId().equals(NimState.screenRooms.get(screen))) {
                            continue;
                        }
                    }
                    List<ChatRoomMessage> batch = new ArrayList<>();
                    batch.add(message);
                    observer.onEvent(batch);
                }
            }
        });
        return waitedBy(Answer.<Void>success(null), new Consumer<Object>() {
            @Override
            public void accept(Object screen) {
                sender[0] = screen;
            }
        });
    }

    /** The answer, which first hands the screen of the callback that waits for it to screen. */
    private static <T> InvocationFuture<T> waitedBy(final InvocationFuture<T> answer, final Consumer<Object> screen) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                if (callback != null) {
                    screen.accept(NimState.screen(callback));
                }
                answer.setCallback(callback);
            }
        };
    }

    @Override
    public void exitChatRoom(String roomId) {
        synchronized (NimState.class) {
            NimState.enteredRooms.remove(roomId);
        }
    }
}
