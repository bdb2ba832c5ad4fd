/*
 * One subscribed route between two cities, each given by both an id and a name, with a notice
 * flag. All fields are read-only.
 */
package com.lxj.logisticsuser.bean;

/**
 * 线路订阅
 */
public class RouteTakeBean {
    String endCityId;
    String endCityName;
    String id;
    /**
     * isNotice is an int flag, 0 by default, and has no setter, so it cannot be toggled through
     * this class.
     */
    int isNotice;
    String startCityId;
    String startCityName;

    public String getEndCityId() {
        return endCityId;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getId() {
        return id;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public String getStartCityName() {
        return startCityName;
    }
}
