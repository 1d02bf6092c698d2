package com.syvavel.ch.smartnewcountryside.entity;

/**
 * An ad entry of the home and logistics pages. No screen reads a field of it yet.
 */
public class AdvertisingEntity {
}
