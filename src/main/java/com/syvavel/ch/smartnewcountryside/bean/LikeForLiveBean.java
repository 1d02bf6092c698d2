package com.syvavel.ch.smartnewcountryside.bean;

/**
 * Reply of likeForLive and cancelLike. The caller only looks at the envelope code.
 */
public class LikeForLiveBean {
}
