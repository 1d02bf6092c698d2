package com.syvavel.ch.smartnewcountryside.entity;

/**
 * One category of getCategoryList. No screen reads a field of it yet.
 */
public class AllCategoryEntity {
}
