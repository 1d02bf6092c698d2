package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Reply of the form updateUserInfo. No screen reads a field of it yet.
 */
public class CommonEntity {
}
