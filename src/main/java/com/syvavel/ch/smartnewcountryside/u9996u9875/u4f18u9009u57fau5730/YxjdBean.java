package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730;

import java.util.List;

/**
 * Reply of matrixList: one page of bases.
 */
public class YxjdBean {

    private String totalPage;
    private List<ListBean> list;

    /**
     * A page count as text; callers parse it with Integer.parseInt.
     */
    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One base; flag "1" shows the badge.
     */
    public static class ListBean {

        private String title;
        private String region;
        private String flag;
        private String imageUrl;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getRegion() {
            return region;
        }

        public String getFlag() {
            return flag;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getId() {
            return id;
        }
    }
}
