/*
 * Wraps one list of AllCategoryEntity items behind a getter and setter; the list is null until
 * set.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

public class IEntity {

    private List<AllCategoryEntity> list;

    public List<AllCategoryEntity> getList() {
        return list;
    }

    public void setList(List<AllCategoryEntity> list) {
        this.list = list;
    }
}
