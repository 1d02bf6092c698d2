// Stand-in for NetEase NIM's ChatRoomMessage (not served by any registry): one text message of a chat room, with its remote extension.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomMessage implements Serializable {

    private final String roomId;
    private String content;
    private Map<String, Object> remoteExtension;

    public ChatRoomMessage(String roomId, String content) {
        this.roomId = roomId;
        this.content = content;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** null until setRemoteExtension is called. */
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
