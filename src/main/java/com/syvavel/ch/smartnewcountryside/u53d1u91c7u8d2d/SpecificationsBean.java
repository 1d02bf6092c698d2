package com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d;

/**
 * Child element of SpecificationsEntity.list: one choice of a standard, such as 60-70mm.
 */
public class SpecificationsBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
