package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

/**
 * Reply of getMyBalanceData. Both values are text: nobalance is shown as is, isSign is "0" before
 * today's sign-in.
 */
public class MyBalanceBean {

    private String nobalance;
    private String isSign;

    public String getNobalance() {
        return nobalance;
    }

    public String getIsSign() {
        return isSign;
    }
}
