package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * One page of 地标产品 goods from getMarketList. totalPage is a number here, unlike most pages.
 */
public class BazaarBean {
    private int totalPage;
    private ListBean list;

    public int getTotalPage() {
        return totalPage;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * The paged goods list; data holds the goods of this page.
     */
    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One goods item. goods_price is text, parsed as a double for the cart total.
         * goods_count is the cart count kept on the client and changed with setGoods_count.
         */
        public static class DataBean {
            private String goods_image;
            private String goods_name;
            private int goods_count;
            private String goods_price;
            private String unit;
            private int goods_id;

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getUnit() {
                return unit;
            }

            public int getGoods_id() {
                return goods_id;
            }
        }
    }
}
