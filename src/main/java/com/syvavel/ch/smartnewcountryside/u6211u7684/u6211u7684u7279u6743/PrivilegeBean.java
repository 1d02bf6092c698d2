package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import java.util.List;

/**
 * Reply of getMyprivilegeList: one page of the privileges on sale.
 */
public class PrivilegeBean {

    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One privilege; type is the kind of item it promotes (the "type" its callers pass), surface
     * its price in farm coins, as text.
     */
    public static class ListBean {

        private String id;
        private String type;
        private String title;
        private String surface;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSurface() {
            return surface;
        }
    }
}
