package com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean;

/**
 * One queued gift animation: key names the gift and its sender, giftAnimation is the address of
 * the SVGA file to play.
 */
public class AnimationBean {

    private String key;
    private String giftAnimation;

    public void setKey(String key) {
        this.key = key;
    }

    public String getGiftAnimation() {
        return giftAnimation;
    }

    public void setGiftAnimation(String giftAnimation) {
        this.giftAnimation = giftAnimation;
    }
}
