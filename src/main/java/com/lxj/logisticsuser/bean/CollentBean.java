/*
 * Flat favourite row holding two parallel field groups, driver* and shop*, plus an int type that
 * tells which group applies. Nothing in the class links the groups to type, so a reader must
 * branch on getType itself and may find null in the group that doesn't apply.
 */
package com.lxj.logisticsuser.bean;

/**
 * 收藏项。type 为 1 时是网点（shop*），否则是司机（driver*）。
 */
public class CollentBean {
    String driverAddress;
    /**
     * Distance, load, length and star values are strings; parse before sorting, since as text "10"
     * sorts before "9".
     */
    String driverDistance;
    String driverId;
    String driverLogo;
    String driverMaxLoadWeight;
    String driverPlateNum;
    String driverRealName;
    String driverVehicleLength;
    String driverVehicleType;
    String shopAddress;
    String shopComments;
    String shopGDistance;
    String shopId;
    String shopLogo;
    String shopName;
    String shopStar;
    /**
     * An absent type reads 0, so a row with no type is handled like any value other than 1.
     */
    int type;

    public String getDriverAddress() {
        return driverAddress;
    }

    public String getDriverDistance() {
        return driverDistance;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverLogo() {
        return driverLogo;
    }

    public String getDriverMaxLoadWeight() {
        return driverMaxLoadWeight;
    }

    public String getDriverPlateNum() {
        return driverPlateNum;
    }

    public String getDriverRealName() {
        return driverRealName;
    }

    public String getDriverVehicleLength() {
        return driverVehicleLength;
    }

    public String getDriverVehicleType() {
        return driverVehicleType;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopComments() {
        return shopComments;
    }

    public String getShopGDistance() {
        return shopGDistance;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopStar() {
        return shopStar;
    }

    public int getType() {
        return type;
    }
}
