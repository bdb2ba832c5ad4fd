/*
 * Read-only holder for a card shown at payment: nothing in the class assigns its four fields, and
 * each one has a getter. Only amount is numeric, as a double.
 */
package com.lxj.logisticsuser.bean;

/**
 * 支付时可用的运费卡
 */
public class FreightCardShow {
    double amount;
    String id;
    String shopLogo;
    String shopName;

    public double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }
}
