/*
 * Holds the two coin balances, exclusive and common, as strings; u6211u7684u7530u5e01 shows them
 * in its special and general balance views.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01;

public class NongBiBalanceBean {

    private String exclusive;
    private String common;

    public String getExclusive() {
        return exclusive;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }
}
