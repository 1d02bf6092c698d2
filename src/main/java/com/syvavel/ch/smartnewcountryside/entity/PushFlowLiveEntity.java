package com.syvavel.ch.smartnewcountryside.entity;

import java.io.Serializable;

/**
 * Reply of createLive: the RTMP push URL, the live id and the chat room.
 */
public class PushFlowLiveEntity {
    private String pushUrl;
    private String id;
    private String roomId;
    private RecommendProductBean recommendProduct;

    public String getPushUrl() {
        return pushUrl;
    }

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public RecommendProductBean getRecommendProduct() {
        return recommendProduct;
    }

    /**
     * The product shown during the live show. Serializable: it travels in an Intent extra.
     */
    public static class RecommendProductBean implements Serializable {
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
