package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Hot goods of getHotGoodList.
 */
public class HotBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One hot goods tile.
     */
    public static class ListBean {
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
