package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

/**
 * Reply of getPurchaseDetail. No caller reads a member, so it declares none.
 */
public class ProcurementBean {

}
