/*
 * Read-only record of one use, with amount, balance and creation time all kept as strings rather
 * than numbers, so they must be parsed before any arithmetic.
 */
package com.lxj.logisticsuser.bean;

/**
 * 运费卡使用记录
 */
public class FreightCardUseBean {
    String amount;
    String balance;
    String crtTime;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCrtTime() {
        return crtTime;
    }
}
