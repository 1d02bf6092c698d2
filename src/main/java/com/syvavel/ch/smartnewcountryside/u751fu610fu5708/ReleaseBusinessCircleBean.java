package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

/**
 * Request body of issueDynamic. Nothing builds one yet, so it declares no members.
 */
public class ReleaseBusinessCircleBean {

}
