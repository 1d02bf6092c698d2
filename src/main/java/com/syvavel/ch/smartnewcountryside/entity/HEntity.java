package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of the user's purchase requests from getMyPurchase; totalPage is text.
 */
public class HEntity {
    private String totalPage;
    private List<ProcurementEntity> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ProcurementEntity> getList() {
        return list;
    }
}
