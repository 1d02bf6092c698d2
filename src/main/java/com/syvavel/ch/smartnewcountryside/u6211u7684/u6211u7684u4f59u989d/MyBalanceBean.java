package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

/**
 * Reply of getMyBalanceData. Every value is text: balance and nobalance (the red-packet money) are
 * shown as is, isSign is "0" before today's sign-in.
 */
public class MyBalanceBean {

    private String balance;
    private String nobalance;
    private String isSign;

    public String getBalance() {
        return balance;
    }

    public String getNobalance() {
        return nobalance;
    }

    public String getIsSign() {
        return isSign;
    }
}
