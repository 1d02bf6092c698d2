package com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d;

/**
 * Child element of SpecificationsEntity.list. No caller reads a member, so it declares none.
 */
public class SpecificationsBean {

}
