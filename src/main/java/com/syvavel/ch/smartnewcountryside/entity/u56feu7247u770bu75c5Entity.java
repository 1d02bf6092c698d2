package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One picture-diagnosis post. isFollow "0" means the publisher is not followed.
 */
public class u56feu7247u770bu75c5Entity {
    private String imgUrl;
    private String via;
    private String publisher;
    private String id;
    private String isFollow;
    private String publisherId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVia() {
        return via;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getId() {
        return id;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getPublisherId() {
        return publisherId;
    }
}
