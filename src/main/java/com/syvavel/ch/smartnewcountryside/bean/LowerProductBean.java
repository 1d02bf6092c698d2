package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * One page of category goods from getLowerProductListNew; last_page is the page count.
 */
public class LowerProductBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods row of the category list.
     */
    public static class DataBean {
        private String goods_image;
        private String goods_name;
        private String goods_price;
        private String unit;
        private String browse;
        private String time;
        private String ymt_address;
        private String store_name;
        private String goods_id;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getUnit() {
            return unit;
        }

        public String getBrowse() {
            return browse;
        }

        public String getTime() {
            return time;
        }

        public String getYmt_address() {
            return ymt_address;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
