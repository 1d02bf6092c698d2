package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of picture-diagnosis posts from getTreatmentList; totalPage is text.
 */
public class GEntity {
    private String totalPage;
    private List<u56feu7247u770bu75c5Entity> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<u56feu7247u770bu75c5Entity> getList() {
        return list;
    }
}
