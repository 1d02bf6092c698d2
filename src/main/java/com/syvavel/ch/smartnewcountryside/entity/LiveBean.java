package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Reply of getLiveList. No screen reads a field of it yet.
 */
public class LiveBean {
}
