package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * Reply of getBoundBankCards and addBankCard: the user's bank cards.
 */
public class BankBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String realName;
        private String bankName;
        private String bankNumber;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }
    }
}
