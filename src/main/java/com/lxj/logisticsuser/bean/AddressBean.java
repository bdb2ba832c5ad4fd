/*
 * Holds one region entry, an int id and a display name, with plain getters and setters as its
 * whole behaviour; an unset id reads as 0.
 */
package com.lxj.logisticsuser.bean;

/**
 * 省市区地址项。id 是 int，fastjson 通过 setter 填充。
 */
public class AddressBean {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
