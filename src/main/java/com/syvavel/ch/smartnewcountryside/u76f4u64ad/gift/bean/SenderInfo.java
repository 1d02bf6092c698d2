package com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean;

import cn.qssq666.giftmodule.interfacei.UserInfoI;

/**
 * The user who sends a gift. It travels inside ReceiveBean as JSON, and the gift bar shows head as
 * the face.
 */
public class SenderInfo implements UserInfoI {

    private String userId;
    private String username;
    private String head;

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHead(String head) {
        this.head = head;
    }

    @Override
    public String getFace() {
        return head;
    }
}
