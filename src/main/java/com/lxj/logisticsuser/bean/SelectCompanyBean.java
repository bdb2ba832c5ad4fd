/*
 * A company entry for a selection list. It has server-given fields that are read-only, and an open
 * flag that the list flips with setOpen. Because the class is Serializable, open is written along
 * with the rest when an instance is serialized.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 可选择的物流公司。open 只是界面上的展开状态。
 */
public class SelectCompanyBean implements Serializable {
    /**
     * The rating, order count and ship values are strings, not numbers.
     */
    String commontrate;
    String id;
    String logo;
    String name;
    /**
     * open is false until setOpen changes it, and it is not transient, so it survives
     * serialization.
     */
    boolean open;
    String ordernum;
    String phone;
    String ship;

    public String getCommontrate() {
        return commontrate;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPhone() {
        return phone;
    }

    public String getShip() {
        return ship;
    }
}
