package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import java.util.List;

/**
 * Request body of issueDynamic: the post's text, its category, and either its uploaded images or
 * its uploaded video with the video's cover as the one image.
 */
public class ReleaseBusinessCircleBean {

    private String userId;
    private String content;
    private String categoryId;
    private List<String> images;
    private String video;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
