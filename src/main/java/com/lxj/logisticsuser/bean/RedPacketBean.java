/*
 * An id and an amount, both strings, so the amount must be parsed before any arithmetic.
 */
package com.lxj.logisticsuser.bean;

/**
 * 红包
 */
public class RedPacketBean {
    String amount;
    String id;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }
}
