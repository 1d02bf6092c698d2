package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One page of the user's business-circle posts from getMyDynamic: the same shape as a page of
 * videos.
 */
public class u6211u7684u52a8u6001Entity extends MyVideoEntity {
}
