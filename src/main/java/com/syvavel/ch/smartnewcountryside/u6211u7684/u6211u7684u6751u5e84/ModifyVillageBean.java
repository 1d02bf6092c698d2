package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

/**
 * Request body of editMyVillage: the fields of addVillage for the village with this Id.
 */
public class ModifyVillageBean extends VillageBean {

    private String Id;

    public void setId(String id) {
        this.Id = id;
    }
}
