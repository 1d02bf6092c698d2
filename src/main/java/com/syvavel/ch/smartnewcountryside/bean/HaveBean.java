/*
 * Holds one string flag, isHave, behind a plain getter and setter.
 */
package com.syvavel.ch.smartnewcountryside.bean;

public class HaveBean {
    private String isHave;

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }
}
