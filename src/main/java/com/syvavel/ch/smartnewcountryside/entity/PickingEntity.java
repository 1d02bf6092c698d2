package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of farm-stay, picking, land or adoption posts from getFarmyardDataList; totalPage is text.
 */
public class PickingEntity {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One post. flag "1" shows a badge on the tile.
     */
    public static class ListBean {
        private String flag;
        private String productImage;
        private String title;
        private String univalence;
        private String unit;
        private String browse;
        private String address;
        private String seller;
        private String time;
        private String id;

        public String getFlag() {
            return flag;
        }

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

        public String getAddress() {
            return address;
        }

        public String getSeller() {
            return seller;
        }

        public String getTime() {
            return time;
        }

        public String getId() {
            return id;
        }
    }
}
