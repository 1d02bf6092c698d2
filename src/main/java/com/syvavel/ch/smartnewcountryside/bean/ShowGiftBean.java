package com.syvavel.ch.smartnewcountryside.bean;

/**
 * EventBus event with no payload.
 */
public class ShowGiftBean {
}
