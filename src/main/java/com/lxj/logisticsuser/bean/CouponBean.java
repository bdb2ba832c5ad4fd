/*
 * Read-only coupon tied to one shop, Serializable so it can travel as a single extra.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponBean implements Serializable {
    /**
     * amount and expenseAmount are strings; parse them before comparing, since as text "100" is
     * less than "20".
     */
    String amount;
    String expenseAmount;
    String id;
    String shopId;
    String shopLogo;
    String shopName;

    public String getAmount() {
        return amount;
    }

    public String getExpenseAmount() {
        return expenseAmount;
    }

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }
}
