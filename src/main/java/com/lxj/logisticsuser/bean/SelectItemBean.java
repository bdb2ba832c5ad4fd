/*
 * Groups a set of selection values as a mutable bean: a name, garden and area ids, a run of option
 * values, a distance, a route's start and end cities, and a sort index. Every value is a String
 * behind a plain getter and setter, and a field that was never set stays null. Unlike
 * LogisticsShopDetailBean it does not implement Serializable, so Java serialization of an instance
 * throws NotSerializableException.
 */
package com.lxj.logisticsuser.bean;

public class SelectItemBean {

    /**
     * All fields are package-private Strings, so numeric values such as the ids or distance arrive
     * as text. Integer.parseInt on null or on non-numeric text throws NumberFormatException.
     */
    String name;
    String gardenId;
    String areaId;
    String areaName;
    /**
     * These option names match int fields of LogisticsShopDetailBean, but here they are Strings.
     * Comparing the two needs a parse or String.valueOf, because an Integer 1 never equals the
     * String "1" through equals.
     */
    String fulltime;
    String insurance;
    String major;
    String delivery;
    String jusda;
    String hazardous;
    String invoice;
    String collection;
    String carry;
    String backfire;
    String allcarload;
    String makeOrder;
    /**
     * Because the field is itself named getDiscount, its accessors are getGetDiscount and
     * setGetDiscount, and bean-property tools see the property as getDiscount.
     */
    String getDiscount;
    String fright;

    String distance;//运距

    /**
     * The names and ids are set separately, and nothing keeps each city name in step with its id.
     */
    String startCityName;//起始地
    String endCityName;//到达地
    String startId;//起始地城市id
    String endId;//到达地城市id

    /**
     * This is stored as text, so ordering by the raw string puts "10" before "9". Parse it first
     * if numeric order is needed.
     */
    String sortIndex;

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

    public String getStartId() {
        return startId;
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    public String getEndId() {
        return endId;
    }

    public void setEndId(String endId) {
        this.endId = endId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGardenId() {
        return gardenId;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public String getFulltime() {
        return fulltime;
    }

    public void setFulltime(String fulltime) {
        this.fulltime = fulltime;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getJusda() {
        return jusda;
    }

    public void setJusda(String jusda) {
        this.jusda = jusda;
    }

    public String getHazardous() {
        return hazardous;
    }

    public void setHazardous(String hazardous) {
        this.hazardous = hazardous;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCarry() {
        return carry;
    }

    public void setCarry(String carry) {
        this.carry = carry;
    }

    public String getBackfire() {
        return backfire;
    }

    public void setBackfire(String backfire) {
        this.backfire = backfire;
    }

    public String getAllcarload() {
        return allcarload;
    }

    public void setAllcarload(String allcarload) {
        this.allcarload = allcarload;
    }

    public String getMakeOrder() {
        return makeOrder;
    }

    public void setMakeOrder(String makeOrder) {
        this.makeOrder = makeOrder;
    }

    public String getGetDiscount() {
        return getDiscount;
    }

    public void setGetDiscount(String getDiscount) {
        this.getDiscount = getDiscount;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }
}
