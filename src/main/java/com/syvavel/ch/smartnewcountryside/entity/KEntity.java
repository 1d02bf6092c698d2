package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Provinces of getArea, each with its cities and districts.
 */
public class KEntity {
    private List<ProvinceEntity> list;

    public List<ProvinceEntity> getList() {
        return list;
    }
}
