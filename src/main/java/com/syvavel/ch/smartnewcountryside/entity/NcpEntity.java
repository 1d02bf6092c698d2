package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of 全国行情 goods from getFarmProductsList; totalPage is text.
 */
public class NcpEntity {
    private String totalPage;
    private List<GoodsEntity> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<GoodsEntity> getList() {
        return list;
    }
}
