package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01;

import java.util.List;

/**
 * Reply of getNongCardList: the farm-coin cards on sale.
 */
public class NongbiTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One card; id is sent back as moneyId, the other values are shown as is.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String surface;
        private String original;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSurface() {
            return surface;
        }

        public String getOriginal() {
            return original;
        }
    }
}
