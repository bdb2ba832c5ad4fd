/*
 * A name and an id, both strings, with no setters.
 */
package com.lxj.logisticsuser.bean;

/**
 * 园区。pId 的访问器是 getpId()。
 */
public class ParkBean {
    String name;
    String pId;

    public String getName() {
        return name;
    }

    public String getpId() {
        return pId;
    }
}
