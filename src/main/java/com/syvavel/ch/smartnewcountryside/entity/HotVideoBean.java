package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Hot videos of getHotVideoList.
 */
public class HotVideoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One video: its cover image and the video it plays.
     */
    public static class ListBean {
        private String imageUrl;
        private String videoUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
