package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Ads of getYingYunAdList.
 */
public class YsyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ad: its image and the page it opens.
     */
    public static class ListBean {
        private String imageUrl;
        private String webUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
