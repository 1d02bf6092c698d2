/*
 * Holds one node with an Id, a name and a child list of SpecificationsBean items. Kept in the list
 * of LEntity, it forms a two-level tree.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.SpecificationsBean;

import java.util.List;

public class SpecificationsEntity {
    /**
     * Id : 110000
     * name : 北京市
     */

    private String Id;
    private String name;
    /**
     * getList returns this same reference, so changes made to the returned list show through this
     * object.
     */
    private List<SpecificationsBean> list;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SpecificationsBean> getList() {
        return list;
    }

    public void setList(List<SpecificationsBean> list) {
        this.list = list;
    }
}
