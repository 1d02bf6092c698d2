package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Detail of one picture-diagnosis post from getBoardDetail, with one page of its comments.
 */
public class PictureEntity {
    private List<String> images;
    private String intro;
    private String time;
    private String via;
    private String publisher;
    private String region;
    private String totalNum;
    private List<ListBean> list;

    public List<String> getImages() {
        return images;
    }

    public String getIntro() {
        return intro;
    }

    public String getTime() {
        return time;
    }

    public String getVia() {
        return via;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRegion() {
        return region;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One comment.
     */
    public static class ListBean {
        private String reviewVia;
        private String reviewer;
        private String time;
        private String content;

        public String getReviewVia() {
            return reviewVia;
        }

        public String getReviewer() {
            return reviewer;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
