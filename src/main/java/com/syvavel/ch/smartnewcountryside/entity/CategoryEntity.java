package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Reply of publishSupply, publishPurchase2 and getUnivalenceList. Only getUnivalenceList fills
 * list, with the units of a category; the publish calls only read the envelope.
 */
public class CategoryEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One unit, such as 斤.
     */
    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
