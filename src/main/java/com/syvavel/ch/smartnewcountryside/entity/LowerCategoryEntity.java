package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Subcategories of getLowerCategoryList2.
 */
public class LowerCategoryEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One subcategory; isChildren is "1" when it has a further level.
     */
    public static class ListBean {
        private String name;
        private String id;
        private String isChildren;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getIsChildren() {
            return isChildren;
        }
    }
}
