/*
 * Profile of the signed-in account, covering contact and address data, account balances, the audit
 * state of each kind of verification, vehicle and enterprise details, order totals and a role
 * code. Almost every field is a String, including money amounts and counts. Only isPay can be
 * changed after the object is filled, through setIsPay, and every other field is read-only.
 */
package com.lxj.logisticsuser.bean;

/**
 * 我的信息
 */
public class MineModelBean {
    String address;
    /**
     * The balance, discount and freight accounts are all strings, so they must be parsed before
     * any arithmetic.
     */
    String balanceAccount;
    /**
     * Car, enterprise, ID-card and shop audit states are separate strings, and this class defines
     * no values for them.
     */
    String carAuditState;
    /**
     * Car photos are held in one string, not a list.
     */
    String carPhotos;
    String cityName;
    String discountAccount;
    String enterpriseAddress;
    String enterpriseAuditState;
    String enterpriseDuty;
    String enterpriseName;
    String freightAccount;
    String headUrl;
    String id;
    String idCardAuditState;
    /**
     * isPay is 0 when unassigned and is the only field with a setter, so it can be updated locally
     * without reloading the whole profile.
     */
    int isPay;
    /**
     * The order total and the success count further down are strings, not numbers.
     */
    String orderTotle;
    String phone;
    String plateNum;
    String realName;
    /**
     * role is 0 when unassigned, which is none of the three values listed at getRole.
     */
    int role;
    String shopAuditState;
    String sourceGoodsSuccessCount;
    String vehicleBrandModel;

    public String getAddress() {
        return address;
    }

    public String getBalanceAccount() {
        return balanceAccount;
    }

    public String getCarAuditState() {
        return carAuditState;
    }

    public String getCarPhotos() {
        return carPhotos;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDiscountAccount() {
        return discountAccount;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getEnterpriseAuditState() {
        return enterpriseAuditState;
    }

    public String getEnterpriseDuty() {
        return enterpriseDuty;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getFreightAccount() {
        return freightAccount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdCardAuditState() {
        return idCardAuditState;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getOrderTotle() {
        return orderTotle;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getRealName() {
        return realName;
    }

    /** 1 ordinary user, 2 car owner, 3 company. */
    public int getRole() {
        return role;
    }

    public String getShopAuditState() {
        return shopAuditState;
    }

    public String getSourceGoodsSuccessCount() {
        return sourceGoodsSuccessCount;
    }

    public String getVehicleBrandModel() {
        return vehicleBrandModel;
    }
}
