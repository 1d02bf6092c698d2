package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * Reply of getMyFansList: one page of the users who follow me; totalPage is text.
 */
public class MyFansBean {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String username;
        private String via;

        public String getUsername() {
            return username;
        }

        public String getVia() {
            return via;
        }
    }
}
