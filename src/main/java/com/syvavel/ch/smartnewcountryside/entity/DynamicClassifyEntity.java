/*
 * Carries one list of u751fu610fu5708u5206u7c7bEntity items, each an Id and name pair, as the
 * sample above shows.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

public class DynamicClassifyEntity {

    /**
     * list : [{"Id":"37","name":"种养交流"},{"Id":"38","name":"农技互助"},{"Id":"39","name":"资源信息"},{"Id":"40","name":"农机租赁"},{"Id":"41","name":"生活记录"},{"Id":"42","name":"种子图鉴"},{"Id":"43","name":"公告通知"},{"Id":"44","name":"种苗化肥"}]
     */

    private List<u751fu610fu5708u5206u7c7bEntity> list;

    /**
     * Returns the stored list itself, or null until setList is called.
     */
    public List<u751fu610fu5708u5206u7c7bEntity> getList() {
        return list;
    }

    public void setList(List<u751fu610fu5708u5206u7c7bEntity> list) {
        this.list = list;
    }

}
