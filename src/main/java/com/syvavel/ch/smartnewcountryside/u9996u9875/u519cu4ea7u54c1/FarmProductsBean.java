package com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1;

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
    public static class ListBean {

        private String productImage;
        private String title;
        private String univalence;
        private String unit;
        private String browse;
        private String time;
        private String address;
        private String seller;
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

        public String getBrowse() {
            return browse;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getSeller() {
            return seller;
        }

        public String getId() {
            return id;
        }
    }
}
