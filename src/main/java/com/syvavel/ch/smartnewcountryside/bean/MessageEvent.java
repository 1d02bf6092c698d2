/*
 * Wraps one GiftBean.ListBean; the field is public, so code can bypass the accessors.
 */
package com.syvavel.ch.smartnewcountryside.bean;

import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.GiftBean;

public class MessageEvent {

    public GiftBean.ListBean bean;

    public GiftBean.ListBean getBean() {
        return bean;
    }

    public void setBean(GiftBean.ListBean bean) {
        this.bean = bean;
    }
}
