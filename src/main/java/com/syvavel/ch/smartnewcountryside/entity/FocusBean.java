/*
 * Holds one string, attention, behind a plain getter and setter.
 */
package com.syvavel.ch.smartnewcountryside.entity;

public class FocusBean {
    private String attention;

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }
}
