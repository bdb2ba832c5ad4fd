/*
 * Read-only card the user holds, with its number, pay time, routes, usable range and a nested shop
 * holder; a colour id can be set but has no getter.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 已领取的运费卡。amount 是包装类型 Double；bgColorId 只在界面上设置。
 */
public class DrawFreightCardBean implements Serializable {
    /**
     * Boxed, so it is null when absent; unboxing it, as in double a = getAmount(), then throws
     * NullPointerException, so check first.
     */
    Double amount;
    int bgColorId;
    String cardNo;
    String id;
    String payTime;
    /**
     * receiptsAmount is a String here but a double in FreightCardBean, so values moved between the
     * two must be parsed.
     */
    String receiptsAmount;
    String routeNames;
    String shopId;
    /**
     * ShopInfo is a non-static inner class, so each instance keeps a reference to its outer card
     * and serializing it writes that card as well.
     */
    ShopInfo shopInfo;
    int usableRange;

    public Double getAmount() {
        return amount;
    }

    public void setBgColorId(int bgColorId) {
        this.bgColorId = bgColorId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getId() {
        return id;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReceiptsAmount() {
        return receiptsAmount;
    }

    public String getRouteNames() {
        return routeNames;
    }

    public String getShopId() {
        return shopId;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public int getUsableRange() {
        return usableRange;
    }

    /**
     * 网点信息
     */
    public class ShopInfo implements Serializable {
        String address;
        String logo;
        String name;
        String phone;

        public String getAddress() {
            return address;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
