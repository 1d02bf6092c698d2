package com.syvavel.ch.smartnewcountryside.bean;

import java.util.List;

/**
 * One page of delivery addresses from getAddressList; totalPage is text, parsed by 收货地址.
 */
public class AddressListBean {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One delivery address. The edit screen shows district as the detail address and region as the area.
     * isDefault is "1" for the user's default address (set through isDefaultAddress), else "0".
     */
    public static class ListBean {
        private String id;
        private String receiver;
        private String mobile;
        private String region;
        private String district;
        private String isDefault;

        public String getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegion() {
            return region;
        }

        public String getDistrict() {
            return district;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
