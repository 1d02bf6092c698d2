package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of business-circle posts from getCircleList; totalPage is text.
 */
public class CEntity {
    private String totalPage;
    private List<CircleEntity> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<CircleEntity> getList() {
        return list;
    }
}
