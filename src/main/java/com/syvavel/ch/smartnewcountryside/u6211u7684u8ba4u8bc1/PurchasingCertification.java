package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

/**
 * Request body of applyForPurchase. Nothing builds one yet, so it declares no members.
 */
public class PurchasingCertification {

}
