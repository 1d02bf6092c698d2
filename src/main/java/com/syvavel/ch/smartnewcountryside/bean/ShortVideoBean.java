package com.syvavel.ch.smartnewcountryside.bean;

/**
 * EventBus event: state 1 tells 嗨视频 to resume playback.
 */
public class ShortVideoBean {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
