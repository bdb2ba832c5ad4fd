/*
 * Read-only banner item: address, content and shopId strings plus an int skipType, which reads as
 * 0 when the data never set it.
 */
package com.lxj.logisticsuser.bean;

/**
 * 轮播图
 */
public class BannerBean {
    String address;
    String content;
    String shopId;
    int skipType;

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getShopId() {
        return shopId;
    }

    public int getSkipType() {
        return skipType;
    }
}
