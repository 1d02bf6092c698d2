package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Reply of getRandList. No screen reads a field of it yet.
 */
public class IdentityEntity {
}
