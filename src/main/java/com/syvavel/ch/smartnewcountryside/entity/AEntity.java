package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Reply of uploadImg, getCode, reg and forgetpasswd; list holds the uploaded image URLs.
 */
public class AEntity {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
