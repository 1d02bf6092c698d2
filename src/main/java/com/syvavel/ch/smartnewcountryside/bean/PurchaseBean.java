package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * One page of purchase requests from getAllPurchase; totalPage is text.
 */
public class PurchaseBean {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One purchase request as shown in 全网采购.
     */
    public static class ListBean {
        private String category;
        private String region;
        private String volume;
        private String offercount;
        private String maxunivalence;
        private String productImage;
        private String id;

        public String getCategory() {
            return category;
        }

        public String getRegion() {
            return region;
        }

        public String getVolume() {
            return volume;
        }

        public String getOffercount() {
            return offercount;
        }

        public String getMaxunivalence() {
            return maxunivalence;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getId() {
            return id;
        }
    }
}
