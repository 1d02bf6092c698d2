package com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f;

/**
 * Request body of updateUserInfo. Nothing builds one yet, so it declares no members.
 */
public class PerfectInformationBean {

}
