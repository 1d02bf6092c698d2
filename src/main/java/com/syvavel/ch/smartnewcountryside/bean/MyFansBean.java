package com.syvavel.ch.smartnewcountryside.bean;

/**
 * Reply of getMyFansList. No screen reads a field of it yet.
 */
public class MyFansBean {
}
