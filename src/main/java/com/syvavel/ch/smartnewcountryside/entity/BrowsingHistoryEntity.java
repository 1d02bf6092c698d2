package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of browsing history or collection from getBrowsingHistoryList; totalPage is text.
 */
public class BrowsingHistoryEntity {
    private String totalPage;
    private List<ListBeanX> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One group of the history: the day (time) its entries were viewed or collected, and list
     * holds them.
     */
    public static class ListBeanX {
        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One viewed item. type tells which detail page opens it.
         */
        public static class ListBean {
            private String productImage;
            private String title;
            private String univalence;
            private String unit;
            private String browse;
            private String address;
            private String seller;
            private String time;
            private String type;
            private String id;

            public String getProductImage() {
                return productImage;
            }

            public String getTitle() {
                return title;
            }

            public String getUnivalence() {
                return univalence;
            }

            public String getUnit() {
                return unit;
            }

            public String getBrowse() {
                return browse;
            }

            public String getAddress() {
                return address;
            }

            public String getSeller() {
                return seller;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }
        }
    }
}
