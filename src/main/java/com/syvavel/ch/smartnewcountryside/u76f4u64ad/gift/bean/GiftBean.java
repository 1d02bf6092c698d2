package com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean;

import java.io.Serializable;
import java.util.List;

import cn.qssq666.giftmodule.interfacei.GiftModelI;

/**
 * Reply of getGiftList: every gift that can be sent in a live room.
 */
public class GiftBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One gift. price is shown as is; animation is an SVGA address, or "" for a gift without one.
     * key and count are filled in by the sender before the gift goes out as JSON, and showcount is
     * the number the gift bar shows.
     */
    public static class ListBean implements GiftModelI, Serializable {

        private int id;
        private String name;
        private String price;
        private String imgUrl;
        private String animation;
        private int showcount;
        private String key;
        private int count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAnimation() {
            return animation;
        }

        public int getShowcount() {
            return showcount;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * The gift bar's key rule joins this with the sender's id, so it is the gift's image
         * address.
         */
        @Override
        public String getGiftImage() {
            return imgUrl;
        }
    }
}
