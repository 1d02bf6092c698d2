package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4ea4u6613u8bb0u5f55;

import java.util.List;

/**
 * Reply of getTradingRecord: one page of trading records.
 */
public class TransactionRecordsBean {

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
     * One trading record; every value is text.
     */
    public static class ListBean {

        private String number;
        private String type;
        private String money;
        private String payType;
        private String time;

        public String getNumber() {
            return number;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getPayType() {
            return payType;
        }

        public String getTime() {
            return time;
        }
    }
}
