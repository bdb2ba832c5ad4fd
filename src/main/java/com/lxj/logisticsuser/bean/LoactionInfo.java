/*
 * Mutable holder of a single city name, with one getter and one setter.
 */
package com.lxj.logisticsuser.bean;

/**
 * 定位结果，随 RxBus 事件 1002 发出。
 */
public class LoactionInfo {
    String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
