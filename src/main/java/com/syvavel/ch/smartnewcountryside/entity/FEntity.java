package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of goods or vehicle sources from getLogisticsList; totalPage is text.
 */
public class FEntity {
    private String totalPage;
    private List<SupplyGoodsEntity> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<SupplyGoodsEntity> getList() {
        return list;
    }
}
