package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

/**
 * Reply of payForPersonalMoney and recharge. data is the pay-info string handed on to PayUtils.
 */
public class RechargeBean {

    private String data;

    public String getData() {
        return data;
    }
}
