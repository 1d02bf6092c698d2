package com.syvavel.ch.smartnewcountryside.entity;

import java.io.Serializable;

/**
 * Order summary of the submit*Order calls. Serializable: BuyOrderActivity receives it in a Bundle.
 * address is null when the user has no default address.
 */
public class SumbitOrderEntity implements Serializable {
    private String insurance;
    private String count;
    private MerchantBean merchant;
    private CommodityBean commodity;
    private AddressBean address;

    public String getInsurance() {
        return insurance;
    }

    public String getCount() {
        return count;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public CommodityBean getCommodity() {
        return commodity;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * The seller.
     */
    public static class MerchantBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The goods ordered. univalence and number are text, parsed for the total price.
     */
    public static class CommodityBean implements Serializable {
        private String img;
        private String name;
        private String standard;
        private String region;
        private String univalence;
        private String unit;
        private String number;
        private String id;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getStandard() {
            return standard;
        }

        public String getRegion() {
            return region;
        }

        public String getUnivalence() {
            return univalence;
        }

        public String getUnit() {
            return unit;
        }

        public String getNumber() {
            return number;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * The default delivery address.
     */
    public static class AddressBean implements Serializable {
        private String id;
        private String receiver;
        private String mobile;
        private String region;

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
    }
}
