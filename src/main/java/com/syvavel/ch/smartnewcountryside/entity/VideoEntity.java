package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Reply of addVideo: the uploaded video and its cover image.
 */
public class VideoEntity {
    private String imgUrl;
    private String videoUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
