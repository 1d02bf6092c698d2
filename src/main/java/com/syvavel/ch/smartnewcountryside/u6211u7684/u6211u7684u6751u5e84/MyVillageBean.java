package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

import java.util.List;

/**
 * Reply of getMyVillage: the user's villages.
 */
public class MyVillageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String region;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRegion() {
            return region;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
