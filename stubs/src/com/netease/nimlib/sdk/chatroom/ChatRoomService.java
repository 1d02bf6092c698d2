// Stand-in for NetEase NIM's ChatRoomService (not served by any registry): entering, leaving and sending in chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomService {

    InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    void exitChatRoom(String roomId);
}
