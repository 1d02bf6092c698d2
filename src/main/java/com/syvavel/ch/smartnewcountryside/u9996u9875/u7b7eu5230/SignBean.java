package com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230;

/**
 * Reply of signIn and randomMoney. allMoney and money are amounts as text; title is the share text.
 */
public class SignBean {

    private String allMoney;
    private String money;
    private String title;

    public String getAllMoney() {
        return allMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}
