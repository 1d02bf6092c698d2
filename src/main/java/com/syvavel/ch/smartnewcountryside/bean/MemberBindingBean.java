/*
 * Declares an empty class with no fields or methods.
 */
package com.syvavel.ch.smartnewcountryside.bean;

public class MemberBindingBean {

}
