package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import java.util.List;

/**
 * Reply of referApprove. Index 0 of list is the real-person check, index 1 the company check, index 2
 * the farm-supplies dealer check and index 3 the purchaser check.
 */
public class CertificationStatus {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One check; status is "0" waiting, "1" passed, "2" rejected, "3" not applied.
     */
    public static class ListBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
