package com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1;

import com.syvavel.ch.smartnewcountryside.entity.PickingEntity;

import java.util.List;

/**
 * Reply of getFarmProductsListNew: the category strip plus one paginated page of goods.
 */
public class ProductsBean {

    private List<ClassifyBean> classify;
    private ListBean list;

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * One category; isChildren is 0 (no lower level) or 1.
     */
    public static class ClassifyBean {

        private String url;
        private String title;
        private int isChildren;
        private int id;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getIsChildren() {
            return isChildren;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * A paginated page: last_page is the page count, data the goods.
     */
    public static class ListBean {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One goods item; flag "1" shows the badge, and browse may be null.
         */
        public static class DataBean extends PickingEntity.ListBean {
        }
    }
}
