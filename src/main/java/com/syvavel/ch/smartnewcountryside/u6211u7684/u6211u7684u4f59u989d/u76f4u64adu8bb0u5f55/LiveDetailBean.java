package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u76f4u64adu8bb0u5f55;

/**
 * Reply of liveDetail. No caller reads a member, so it declares none.
 */
public class LiveDetailBean {

}
