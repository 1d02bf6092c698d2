package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

/**
 * Reply of getMyprivilegeList. No caller reads a member, so it declares none.
 */
public class PrivilegeBean {

}
