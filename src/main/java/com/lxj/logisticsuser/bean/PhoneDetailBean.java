/*
 * Read-only profile of one contact: id, name, avatar URL, phone, plate and vehicle length and
 * type, with role as an int code.
 */
package com.lxj.logisticsuser.bean;

/**
 * 联系过货源的人
 */
public class PhoneDetailBean {
    String headUrl;
    String id;
    String phone;
    String plateNum;
    String realName;
    /**
     * role is 0 when unassigned, and this class defines no values for it.
     */
    int role;
    String vehicleLength;
    String vehicleType;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getRealName() {
        return realName;
    }

    public int getRole() {
        return role;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public String getVehicleType() {
        return vehicleType;
    }
}
