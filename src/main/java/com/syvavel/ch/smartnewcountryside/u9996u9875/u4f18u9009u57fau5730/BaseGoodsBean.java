package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730;

import java.util.List;

/**
 * Reply of MatrixSearchGoods and VillageSearchGoods: one page of goods.
 */
public class BaseGoodsBean {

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
     * One goods item; univalence and unit are shown joined.
     */
    public static class ListBean {

        private String productImage;
        private String title;
        private String univalence;
        private String unit;
        private String address;
        private String id;

        public String getProductImage() {
            return productImage;
        }

        public String getTitle() {
            return title;
        }

        public String getUnivalence() {
            return univalence;
        }

        public String getUnit() {
            return unit;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }
    }
}
