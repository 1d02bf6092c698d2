package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One business-circle post. imgUrl holds its images; is_like is a number (0 = not liked);
 * the counts and attention ("0" = not followed) are text.
 */
public class CircleEntity {
    private String authorVia;
    private List<String> imgUrl;
    private String author;
    private String time;
    private String browseCount;
    private String content;
    private String reviewCount;
    private String likeCount;
    private String attention;
    private int is_like;
    private String authorId;
    private String id;

    public String getAuthorVia() {
        return authorVia;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getTime() {
        return time;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getContent() {
        return content;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getAttention() {
        return attention;
    }

    public int getIs_like() {
        return is_like;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getId() {
        return id;
    }
}
