package com.syvavel.ch.smartnewcountryside.bean;

/**
 * Reply of getBoundBankCards and addBankCard. No screen reads a field of it yet.
 */
public class BankBean {
}
