package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One system notice. The notice list hands it to its adapter unread.
 */
public class NoticeEntity {
}
