package com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1;

import com.syvavel.ch.smartnewcountryside.entity.GoodsEntity;

import java.util.List;

/**
 * Reply of getFarmProductsList2: one page of goods.
 */
public class FarmProductsBean {

    private String totalPage;
    private List<ListBean> list;

    /**
     * A page count as text; callers parse it with Integer.parseInt.
     */
    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods item; univalence may be "面议", and time goes through DateUtils.friendly_time.
     */
    public static class ListBean extends GoodsEntity {
    }
}
