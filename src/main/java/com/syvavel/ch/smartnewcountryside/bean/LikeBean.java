package com.syvavel.ch.smartnewcountryside.bean;

/**
 * Reply of hiVideoZan: isLike "0" means the video is now unliked.
 */
public class LikeBean {
    private String isLike;

    public String getIsLike() {
        return isLike;
    }
}
