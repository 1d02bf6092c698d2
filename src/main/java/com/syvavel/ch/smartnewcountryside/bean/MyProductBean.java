package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * One page of the user's own products from getMyProduct; last_page is the page count.
 */
public class MyProductBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One product; images is the cover image URL.
     */
    public static class DataBean {
        private String images;
        private String title;
        private String cost;
        private String unitId;
        private String region;
        private String id;

        public String getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public String getCost() {
            return cost;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getRegion() {
            return region;
        }

        public String getId() {
            return id;
        }
    }
}
