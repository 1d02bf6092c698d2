package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One system notice of getSystemList: its title, text and time, shown by NoticeAdapter.
 */
public class NoticeEntity {
    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
