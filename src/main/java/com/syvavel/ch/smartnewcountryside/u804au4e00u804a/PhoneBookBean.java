package com.syvavel.ch.smartnewcountryside.u804au4e00u804a;

import java.util.List;

/**
 * Reply of getMyPhoneBook and getRelationshipRecord.
 */
public class PhoneBookBean {

    private String total;
    private List<ListBean> list;

    /**
     * Used as a page count; callers parse it with Integer.parseInt.
     */
    public String getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One contact; memberId is the IM account, via the avatar address.
     */
    public static class ListBean {

        private String name;
        private String via;
        private String mobile;
        private String memberId;

        public String getName() {
            return name;
        }

        public String getVia() {
            return via;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
