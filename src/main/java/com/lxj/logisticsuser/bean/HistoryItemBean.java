/*
 * One browsing-history row whose type int decides which group of fields applies: shop id and name,
 * driver id and name, or the two route cities. The getters return every field whatever the type,
 * so a caller must switch on getType() before reading the others.
 */
package com.lxj.logisticsuser.bean;

/**
 * 浏览记录。type：1 网点，2 司机，3 线路。
 */
public class HistoryItemBean {
    String driverId;
    /**
     * A route row carries both an id and a name for each end city.
     */
    String routeEndCityId;
    String routeEndCityNmae;
    String routeStartCityId;
    String routeStartCityNmae;
    String shopId;
    String shopName;
    String driverRealName;
    /**
     * type is 0 when never assigned, which matches none of the three kinds.
     */
    int type;

    public String getDriverId() {
        return driverId;
    }

    public String getRouteEndCityId() {
        return routeEndCityId;
    }

    public String getRouteEndCityNmae() {
        return routeEndCityNmae;
    }

    public String getRouteStartCityId() {
        return routeStartCityId;
    }

    public String getRouteStartCityNmae() {
        return routeStartCityNmae;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDriverRealName() {
        return driverRealName;
    }

    public int getType() {
        return type;
    }
}
