/*
 * Describes one logistics company for lists: contact data, location, rating, deposit, level and
 * two int state flags, plus the text fields manjianstr and shoudanstr. Everything is read-only
 * except the favourite flag, which has a setter so an existing object can be updated in place.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 物流公司（网点）列表项。isCollect 是字符串 "0"/"1"。
 */
public class CompanyInfoBean implements Serializable {
    String address;
    String administrative;
    int bulkyState;
    int commonCount;
    /**
     * commonStar is a double average and commonCount an int count; both read 0 when absent, so 0
     * stars with 0 reviews may mean no data.
     */
    double commonStar;
    double depositAmount;
    /**
     * Distance is text, so sort by its parsed number; as strings "12" sorts before "3".
     */
    String distance;
    String id;
    /**
     * Compare as "1".equals(getIsCollect()) so a null value counts as not collected instead of
     * throwing.
     */
    String isCollect;
    String landline;
    /**
     * Latitude and longitude are strings and need parsing before any map use.
     */
    String latitude;
    int level;
    String logo;
    String longitude;
    String manjianstr;
    String name;
    String phone;
    int punctualState;
    String ship;
    String shoudanstr;

    public String getAddress() {
        return address;
    }

    public String getAdministrative() {
        return administrative;
    }

    public int getBulkyState() {
        return bulkyState;
    }

    public int getCommonCount() {
        return commonCount;
    }

    public double getCommonStar() {
        return commonStar;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getLandline() {
        return landline;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLevel() {
        return level;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManjianstr() {
        return manjianstr;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getPunctualState() {
        return punctualState;
    }

    public String getShip() {
        return ship;
    }

    public String getShoudanstr() {
        return shoudanstr;
    }
}
