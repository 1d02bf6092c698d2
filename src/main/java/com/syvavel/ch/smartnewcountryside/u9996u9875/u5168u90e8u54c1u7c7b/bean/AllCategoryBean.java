package com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.bean;

/**
 * Reply of getCategoryList2. No caller reads a member, so it declares none.
 */
public class AllCategoryBean {

}
