/*
 * Read-only listing of one cargo offer, with a start and an end point that each have province,
 * city, area, street address and coordinates, plus load size, vehicle needs, payment and loading
 * schedule. Every field is a String and only getters are declared, so nothing in the class fills,
 * checks or converts a value. Implementing Serializable lets a whole instance pass through Java
 * serialization. No serialVersionUID is declared, so the JVM derives one from the class shape, and
 * adding or removing a field makes previously serialized copies unreadable.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 货源（常发货源 / 用户货源列表项）
 */
public class GoodBillDetailBean implements Serializable {
    /**
     * Creation time is plain text, and the class does no date parsing, so it keeps whatever format
     * it was given.
     */
    String crtTime;
    String description;
    String endAddress;
    String endAreaName;
    String endCityName;
    /**
     * End coordinates are strings, so a caller must parse them before any map or distance use;
     * null or non-numeric values are not checked here.
     */
    String endLatitude;
    String endLongitude;
    String endProvinceName;
    String id;
    String motorcycleLength;
    String motorcycleType;
    String payType;
    String remark;
    /**
     * The start point mirrors the end point, with province, city, area, street address and string
     * coordinates.
     */
    String startAddress;
    String startAreaName;
    String startCityName;
    String startLatitude;
    String startLongitude;
    String startProvinceName;
    /**
     * Loading day and loading time are separate strings, and the class never combines them.
     */
    String truckLoadingDay;
    String truckLoadingTime;
    /**
     * The view count is kept as text, not an int, as are volume and weight below.
     */
    String viewnum;
    String volume;
    String weight;

    public String getCrtTime() {
        return crtTime;
    }

    public String getDescription() {
        return description;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public String getId() {
        return id;
    }

    public String getMotorcycleLength() {
        return motorcycleLength;
    }

    public String getMotorcycleType() {
        return motorcycleType;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartProvinceName() {
        return startProvinceName;
    }

    public String getTruckLoadingDay() {
        return truckLoadingDay;
    }

    public String getTruckLoadingTime() {
        return truckLoadingTime;
    }

    public String getViewnum() {
        return viewnum;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }
}
