/*
 * Holds one page of SupplyGoodsEntity items together with an ad list and a total page count. This
 * is the same paging and ad shape that HomeEntity uses.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

public class NEntity {

    /**
     * Kept as text rather than a number, so callers parse it before any arithmetic.
     */
    private String totalPage;
    private List<AdvertisingEntity> adList;
    private List<SupplyGoodsEntity> list;

    public List<AdvertisingEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<AdvertisingEntity> adList) {
        this.adList = adList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<SupplyGoodsEntity> getList() {
        return list;
    }

    public void setList(List<SupplyGoodsEntity> list) {
        this.list = list;
    }

}
