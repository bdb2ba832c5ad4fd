/*
 * Adapts a mutable city name to the index library: getTarget hands the base class the same string
 * that getCity and setCity read and write.
 */
package com.lxj.logisticsuser.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 城市选择列表中的一个城市，按城市名的拼音排序和分组。
 */
public class MeiTuanBean extends BaseIndexPinyinBean {
    String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
