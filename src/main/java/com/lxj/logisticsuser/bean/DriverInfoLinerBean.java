/*
 * Read-only route a driver often runs, stored as start and end city names with a string id.
 */
package com.lxj.logisticsuser.bean;

/**
 * 司机常跑线路
 */
public class DriverInfoLinerBean {
    String endCityName;
    String id;
    String startCityName;

    public String getEndCityName() {
        return endCityName;
    }

    public String getId() {
        return id;
    }

    public String getStartCityName() {
        return startCityName;
    }
}
