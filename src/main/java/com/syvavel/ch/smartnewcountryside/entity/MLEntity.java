package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of the user's own posts from getMyIssueList; totalPage is text.
 */
public class MLEntity {
    private String totalPage;
    private List<MyIssueListEntity> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<MyIssueListEntity> getList() {
        return list;
    }
}
