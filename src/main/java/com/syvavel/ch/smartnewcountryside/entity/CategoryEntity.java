package com.syvavel.ch.smartnewcountryside.entity;

/**
 * Reply of publishSupply, publishPurchase2 and getUnivalenceList. Callers only read the envelope.
 */
public class CategoryEntity {
}
