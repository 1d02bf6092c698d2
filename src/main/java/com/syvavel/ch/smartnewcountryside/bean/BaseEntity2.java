package com.syvavel.ch.smartnewcountryside.bean;

/**
 * Server envelope read by ObserverService2.
 */
public class BaseEntity2<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
