package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Request body of publishPurchase2. No screen builds one yet.
 */
public class ReleaseBean {
}
