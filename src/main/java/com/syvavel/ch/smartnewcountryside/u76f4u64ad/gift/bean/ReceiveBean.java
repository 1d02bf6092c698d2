/*
 * Holds one received gift entry together with its sender's info as a single value; plain getters
 * and setters with no checks, so either field may be null.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean;

public class ReceiveBean {

    private GiftBean.ListBean giftBean;
    private SenderInfo senderInfo;

    public GiftBean.ListBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean.ListBean giftBean) {
        this.giftBean = giftBean;
    }

    public SenderInfo getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(SenderInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

}
