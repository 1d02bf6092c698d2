package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Ads of getAdData: list feeds the banner; list2 and list3 are single ad slots on some screens.
 */
public class AdEntity {
    private List<ListBean> list;
    private List<ListBean> list2;
    private List<ListBean> list3;

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getList2() {
        return list2;
    }

    public List<ListBean> getList3() {
        return list3;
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
