package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of the user's videos from getMyVideo; totalPage is text.
 */
public class MyVideoEntity {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One post; imgUrl holds its images.
     */
    public static class ListBean {
        private List<String> imgUrl;
        private String content;
        private String browseCount;
        private String time;
        private String id;

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getBrowseCount() {
            return browseCount;
        }

        public String getTime() {
            return time;
        }

        public String getId() {
            return id;
        }
    }
}
