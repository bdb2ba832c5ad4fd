/*
 * Read-only list row for a waybill: the two route ends, contacts, money and status flattened into
 * one object, with the carrying company given as logisticsId, logisticsLogo, logisticsName and
 * logisticsShip strings instead of a nested object. Unlike the detail bean it is not Serializable,
 * so it can't be put into an Intent as a Serializable extra.
 */
package com.lxj.logisticsuser.bean;

/**
 * 运单列表项
 */
public class BillInfoBean {
    String crtTime;
    /**
     * Money as double, 0.0 when absent; sums such as freight plus pickUpCharge can show
     * floating-point error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    double deliveryAmount;
    String endAddress;
    String endAreaName;
    String endCityName;
    String endName;
    String endPhone;
    String endProvinceName;
    double freight;
    String id;
    String logisticsId;
    String logisticsLogo;
    String logisticsName;
    String logisticsShip;
    String payType;
    double pickUpCharge;
    String receiptImg;
    /**
     * roleType and schedule are int codes with no constants defined here; both read 0 when the
     * data omits them.
     */
    int roleType;
    int schedule;
    /**
     * Route ends carry only names and address text at list level; there are no coordinates in this
     * class.
     */
    String startAddress;
    String startAreaName;
    String startCityName;
    String startName;
    String startPhone;
    String startProvinceName;

    public String getCrtTime() {
        return crtTime;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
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

    public String getEndName() {
        return endName;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public double getFreight() {
        return freight;
    }

    public String getId() {
        return id;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsLogo() {
        return logisticsLogo;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsShip() {
        return logisticsShip;
    }

    public String getPayType() {
        return payType;
    }

    public double getPickUpCharge() {
        return pickUpCharge;
    }

    public String getReceiptImg() {
        return receiptImg;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getSchedule() {
        return schedule;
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

    public String getStartName() {
        return startName;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public String getStartProvinceName() {
        return startProvinceName;
    }
}
