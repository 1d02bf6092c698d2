package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

/**
 * Reply of getMyVillageInfo. No caller reads a member, so it declares none.
 */
public class MyVillageInfoBean {

}
