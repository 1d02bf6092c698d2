package com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.bean;

import java.util.List;

/**
 * Reply of getCategoryList2: the top categories, each with its subcategories in list.
 */
public class AllCategoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }
    }
}
