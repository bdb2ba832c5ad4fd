/*
 * One search hit: a shop with its freight-card data, holding both id and shopId as separate
 * strings, money as doubles and two int states.
 */
package com.lxj.logisticsuser.bean;

/**
 * 搜索结果中的网点及其运费卡
 */
public class CompanyResultBean {
    String address;
    /**
     * amount and receiptsAmount are doubles that read 0.0 when absent; round them when showing.
     */
    double amount;
    String freightCardeId;
    int freightState;
    String id;
    /**
     * isSend is the only field with a setter, so it is the one value a caller can change on a
     * result already built; it reads 0 when absent.
     */
    int isSend;
    String logo;
    String name;
    String phone;
    double receiptsAmount;
    String shopId;

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    public String getFreightCardeId() {
        return freightCardeId;
    }

    public int getFreightState() {
        return freightState;
    }

    public String getId() {
        return id;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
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

    public double getReceiptsAmount() {
        return receiptsAmount;
    }

    public String getShopId() {
        return shopId;
    }
}
