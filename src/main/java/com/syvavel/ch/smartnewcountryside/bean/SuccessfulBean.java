package com.syvavel.ch.smartnewcountryside.bean;

/**
 * Payload of replies whose callers only read the envelope (code and msg).
 */
public class SuccessfulBean {
}
