/*
 * Freight card holding price values, a float discount, route names, an int usable range and a
 * nested shop detail. Setters for amount, id, receiptsAmount, shopId and shopModel let a card be
 * built or edited in code, while routeNames, discount and usableRange can only be read.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 运费卡。shopModel 是网点详情，可能为 null。
 */
public class FreightCardBean implements Serializable {
    double amount;
    /**
     * Float that reads 0.0 when absent, so a missing discount looks the same as a zero one.
     */
    float discount;
    String id;
    double receiptsAmount;
    String routeNames;
    String shopId;
    LogisticsShopDetailBean shopModel;
    int usableRange;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public float getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getReceiptsAmount() {
        return receiptsAmount;
    }

    public void setReceiptsAmount(double receiptsAmount) {
        this.receiptsAmount = receiptsAmount;
    }

    public String getRouteNames() {
        return routeNames;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Sets only shopId; nothing keeps it in step with shopModel, so update both when switching
     * shops.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public LogisticsShopDetailBean getShopModel() {
        return shopModel;
    }

    public void setShopModel(LogisticsShopDetailBean shopModel) {
        this.shopModel = shopModel;
    }

    public int getUsableRange() {
        return usableRange;
    }
}
