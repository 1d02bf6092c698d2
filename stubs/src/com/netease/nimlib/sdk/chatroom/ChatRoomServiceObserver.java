// Stand-in for NetEase NIM's ChatRoomServiceObserver (not served by any registry): registers observers of incoming chat-room messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomServiceObserver {

    /** register true adds observer, false removes it; batches arrive on the main thread. */
    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}
