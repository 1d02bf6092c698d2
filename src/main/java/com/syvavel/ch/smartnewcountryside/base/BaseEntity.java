package com.syvavel.ch.smartnewcountryside.base;

/**
 * Server envelope: code "200" on success, msg the server message, data the payload.
 */
public class BaseEntity<T> {
    private String code;
    private String msg;
    private T data;
    /**
     * "1" hides the video and live tiles (isHidden1).
     */
    private String hidden;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getHidden() {
        return hidden;
    }
}
