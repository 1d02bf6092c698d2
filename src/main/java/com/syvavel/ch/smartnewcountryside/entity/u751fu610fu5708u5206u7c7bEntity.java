/*
 * Holds one category as a string Id and a name; it is the element type of the list in
 * DynamicClassifyEntity.
 */
package com.syvavel.ch.smartnewcountryside.entity;

public class u751fu610fu5708u5206u7c7bEntity {
    /**
     * Id : 37
     * name : 种养交流
     */

    private String Id;
    private String name;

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
}
