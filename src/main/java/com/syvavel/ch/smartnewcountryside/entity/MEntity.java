package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Reply of getMyProvisionList. No screen reads a field of it yet.
 */
public class MEntity {
}
