/*
 * Describes one live room as a Serializable value: a pull URL, room and user identity, follow and
 * like state, and a nested recommended product with image and web URLs. Both classes implement
 * Serializable, so the nested RecommendProductBean must stay serializable for the whole object to
 * serialize. Every counter and flag is held as a String, even where the sample above shows a
 * number such as likeCount 5830.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import java.io.Serializable;

public class PullUrlBean implements Serializable {
    /**
     * via : 1
     * isfollow : 0
     * likeCount : 5830
     * roomId : 4f         //房间id，跟进入房间接口中的进入房间id要一致
     * name : 用户001      //昵称
     * nameId : 4c         //用户唯一标识
     * isLike : false      //是否点过赞false，没点过，true点过
     * recommendProduct : //推荐商品
     */

    private String pullurl;
    private String via;
    /**
     * The sample value is 0; because it is stored as a String, checks must compare text, not
     * numbers.
     */
    private String isfollow;
    private String likeCount;
    private String roomId;
    private String name;
    private String nameId;
    /**
     * Held as a String, so a true or false value is compared as text rather than read as a
     * boolean.
     */
    private String isLike;
    /**
     * Null until setRecommendProduct is called, so callers reading imgUrl or webUrl must check it
     * first.
     */
    private RecommendProductBean recommendProduct;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPullurl() {
        return pullurl;
    }

    public void setPullurl(String pullurl) {
        this.pullurl = pullurl;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public RecommendProductBean getRecommendProduct() {
        return recommendProduct;
    }

    public void setRecommendProduct(RecommendProductBean recommendProduct) {
        this.recommendProduct = recommendProduct;
    }

    /**
     * A static nested class, so it can be created and serialized without an outer PullUrlBean
     * instance.
     */
    public static class RecommendProductBean implements Serializable {

        private String imgUrl;
        private String webUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }
}
