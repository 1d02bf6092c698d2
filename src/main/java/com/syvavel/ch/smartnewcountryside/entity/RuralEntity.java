package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of villages from getVillageList, with the hot villages in items; totalPage is text.
 */
public class RuralEntity {
    private String totalPage;
    private List<ListBean> list;
    private List<ItemsBean> items;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One village.
     */
    public static class ListBean {
        private String imageUrl;
        private String region;
        private String title;
        private String id;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRegion() {
            return region;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * One hot village.
     */
    public static class ItemsBean {
        private String imageUrl;
        private String id;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
