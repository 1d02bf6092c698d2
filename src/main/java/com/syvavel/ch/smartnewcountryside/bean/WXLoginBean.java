package com.syvavel.ch.smartnewcountryside.bean;

import com.syvavel.ch.smartnewcountryside.entity.UserEntity;

/**
 * Session returned by memberBinding and checkopenid: the same as login's.
 */
public class WXLoginBean extends UserEntity {
}
