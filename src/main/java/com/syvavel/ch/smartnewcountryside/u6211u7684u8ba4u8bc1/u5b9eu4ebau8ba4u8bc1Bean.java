package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

/**
 * Reply of realNameAuthentication. No caller reads a member, so it declares none.
 */
public class u5b9eu4ebau8ba4u8bc1Bean {

}
