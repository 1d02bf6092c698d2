package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6;

import java.util.List;

/**
 * Reply of getCTJILUList: top-up or withdrawal records.
 */
public class RecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One record; money is text without a sign.
     */
    public static class ListBean {

        private String time;
        private String money;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
