package com.syvavel.ch.smartnewcountryside.u9996u9875.u76f4u8425u5546u57ce;

import java.util.List;

/**
 * Reply of getZhiYingCategoryList: the categories of the direct-sale mall.
 */
public class ZYCategoryBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One category. The screen also builds one itself (the "推荐" entry with an empty id), so it
     * has setters as well.
     */
    public static class ListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
