package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * The red-envelope list of shareList.
 */
public class RedEnvelopesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One red envelope taken by a friend.
     */
    public static class ListBean {
        private String member_avatar;
        private String member_name;
        private String money;
        private String created_at;

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMoney() {
            return money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
