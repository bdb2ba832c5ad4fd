/*
 * Describes one route: start, transit and end cities, each as an id and name pair, plus a contact
 * phone, a ship value, an int time, and the unloading shop's name, phone and address. It
 * implements Serializable, so instances can be written with Java serialization, for example as a
 * Serializable extra in an Android Intent or Bundle. Each accessor only copies its field, with no
 * checks.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing members changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class LogisticsRouteLinerBean implements Serializable {

    String id;
    String unloadShopPhone;
    String unloadShopName;
    String phone;
    String endCityName;
    String ship;
    /**
     * The only non-string field. This class fixes no unit for it, and it is 0 when never set.
     */
    int time;
    String unloadShopAddress;
    String startCityId;
    String startCityName;
    String endCityId;
    /**
     * Ids and names are stored separately, so changing one half of a pair does not update the
     * other.
     */
    String transitCityId;
    String transitCityName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getTransitCityId() {
        return transitCityId;
    }

    public void setTransitCityId(String transitCityId) {
        this.transitCityId = transitCityId;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getTransitCityName() {
        return transitCityName;
    }

    public void setTransitCityName(String transitCityName) {
        this.transitCityName = transitCityName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShip() {
        return ship;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }



    public String getUnloadShopPhone() {
        return unloadShopPhone;
    }

    public void setUnloadShopPhone(String unloadShopPhone) {
        this.unloadShopPhone = unloadShopPhone;
    }

    public String getUnloadShopName() {
        return unloadShopName;
    }

    public void setUnloadShopName(String unloadShopName) {
        this.unloadShopName = unloadShopName;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getUnloadShopAddress() {
        return unloadShopAddress;
    }

    public void setUnloadShopAddress(String unloadShopAddress) {
        this.unloadShopAddress = unloadShopAddress;
    }
}
