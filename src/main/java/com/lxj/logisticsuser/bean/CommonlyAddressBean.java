/*
 * Read-only saved address with a contact name and phone, the province, city and area each as a
 * string id plus a name, and coordinates; Serializable, so a whole entry can be passed as one
 * extra.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 常用地址
 */
public class CommonlyAddressBean implements Serializable {
    String address;
    String areaId;
    String areaName;
    String cityId;
    String cityName;
    String id;
    /**
     * isUsual is text, not a boolean: compare it with a literal on the left of equals so a null
     * value gives false instead of a NullPointerException.
     */
    String isUsual;
    /**
     * Coordinates are strings; Double.parseDouble throws on null or blank input, so check before
     * parsing.
     */
    String latitude;
    String longitude;
    String name;
    String phone;
    String provinceId;
    String provinceName;

    public String getAddress() {
        return address;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    public String getIsUsual() {
        return isUsual;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
