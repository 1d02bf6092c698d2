package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

/**
 * Request body of editMyVillage. Nothing builds one yet, so it declares no members.
 */
public class ModifyVillageBean {

}
