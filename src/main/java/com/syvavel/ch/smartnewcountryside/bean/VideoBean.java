package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * One page of short videos from getHiVideoList; last_page is the page count.
 */
public class VideoBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One short video. id, isFollow, isLike and likecount are numbers; isLike and likecount
     * are updated in place after a like.
     */
    public static class DataBean {
        private int id;
        private String via;
        private int isFollow;
        private String name;
        private String content;
        private int likecount;
        private int isLike;
        private String remarkcount;
        private String sharecount;
        private String imgUrl;
        private String videoUrl;
        private String mobile;
        private RecommendProductBean recommendProduct;

        public int getId() {
            return id;
        }

        public String getVia() {
            return via;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getRemarkcount() {
            return remarkcount;
        }

        public String getSharecount() {
            return sharecount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public RecommendProductBean getRecommendProduct() {
            return recommendProduct;
        }
    }

    /**
     * The product card shown on a video; may be absent.
     */
    public static class RecommendProductBean {
        private String imgUrl;
        private String webUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
