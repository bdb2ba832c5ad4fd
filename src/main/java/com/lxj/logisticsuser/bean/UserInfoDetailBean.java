/*
 * Read-only profile of a driver or shipper: identity, contact, rating, order and success counts,
 * vehicle details, position, and whether it is collected. There are no setters, so no field can be
 * changed through this class once the object exists.
 */
package com.lxj.logisticsuser.bean;

/**
 * 用户（司机 / 货主）详情
 */
public class UserInfoDetailBean {
    String commentPercent;
    String headUrl;
    String id;
    /**
     * isCollect is an int, 0 when unassigned, and has no setter, so a change in collected status
     * cannot be recorded on this object.
     */
    int isCollect;
    /**
     * Latitude and longitude are strings, and a caller must parse them before any map use.
     */
    String latitude;
    String longitude;
    String maxLoadWeight;
    String orderTotle;
    String phone;
    String plateNum;
    /**
     * The position address and time are plain strings, and no format is enforced.
     */
    String positionAddress;
    String positionTime;
    String realName;
    /**
     * role is an int code, 0 by default, with no values defined here.
     */
    int role;
    String sourceGoodsSuccessCount;
    String vehicleLength;
    String vehicleType;

    public String getCommentPercent() {
        return commentPercent;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaxLoadWeight() {
        return maxLoadWeight;
    }

    public String getOrderTotle() {
        return orderTotle;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getPositionTime() {
        return positionTime;
    }

    public String getRealName() {
        return realName;
    }

    public int getRole() {
        return role;
    }

    public String getSourceGoodsSuccessCount() {
        return sourceGoodsSuccessCount;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public String getVehicleType() {
        return vehicleType;
    }
}
