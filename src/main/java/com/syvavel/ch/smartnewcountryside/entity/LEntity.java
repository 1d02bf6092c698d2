/*
 * Wraps one list of SpecificationsEntity items, each of which nests its own list of
 * SpecificationsBean items.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

public class LEntity {
    private List<SpecificationsEntity> list;

    public List<SpecificationsEntity> getList() {
        return list;
    }

    public void setList(List<SpecificationsEntity> list) {
        this.list = list;
    }
}
