package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of system notices from getSystemList; totalPage is text.
 */
public class BEntity {
    private String totalPage;
    private List<NoticeEntity> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<NoticeEntity> getList() {
        return list;
    }
}
