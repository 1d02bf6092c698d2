package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * One page of short-video comments from getHiVideoCommentListById; last_page is the page count.
 */
public class CommentBean {
    private String total;
    private int last_page;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment with its author name and avatar.
     */
    public static class DataBean {
        private String member_avatar;
        private String member_name;
        private String content;

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getContent() {
            return content;
        }
    }
}
