/*
 * Six read-only doubles for a price breakdown, each 0.0 when never assigned. The class computes no
 * total from them.
 */
package com.lxj.logisticsuser.bean;

/**
 * 运费明细
 */
public class MoneyInfoBean {
    double deliveryAmount;
    double discountAmount;
    /**
     * Distance sits among the money values but has no unit in this class.
     */
    double distance;
    double firstAmount;
    double freight;
    double pickUpCharge;

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getDistance() {
        return distance;
    }

    public double getFirstAmount() {
        return firstAmount;
    }

    public double getFreight() {
        return freight;
    }

    public double getPickUpCharge() {
        return pickUpCharge;
    }
}
