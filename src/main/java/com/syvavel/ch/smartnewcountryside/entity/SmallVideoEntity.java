package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of lecture videos from getSmallVideoList and getMySmallVideo; totalPage is text.
 */
public class SmallVideoEntity {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One lecture video; viaUrl is the uploader's avatar.
     */
    public static class ListBean {
        private String imgUrl;
        private String viaUrl;
        private String browse;
        private String time;
        private String title;
        private String id;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getViaUrl() {
            return viaUrl;
        }

        public String getBrowse() {
            return browse;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
