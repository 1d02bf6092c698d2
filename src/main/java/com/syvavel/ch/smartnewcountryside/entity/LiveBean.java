package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of the live shows that are on, from getLiveList; totalPage is text.
 */
public class LiveBean {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One show: its cover image and title, the anchor's name and avatar (via), its start time.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String image;
        private String name;
        private String via;
        private String time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getVia() {
            return via;
        }

        public String getTime() {
            return time;
        }
    }
}
