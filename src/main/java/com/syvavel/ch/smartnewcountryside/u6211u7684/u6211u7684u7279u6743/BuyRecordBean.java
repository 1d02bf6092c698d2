package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import java.util.List;

/**
 * Reply of getTQOrder: one page of privilege purchases.
 */
public class BuyRecordBean {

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
     * One purchase; surface is the price in farm coins, as text.
     */
    public static class ListBean {

        private String ordernum;
        private String time;
        private String surface;

        public String getOrdernum() {
            return ordernum;
        }

        public String getTime() {
            return time;
        }

        public String getSurface() {
            return surface;
        }
    }
}
