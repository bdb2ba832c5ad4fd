package com.lxj.logisticsuser.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 城市选择列表顶部的一组城市（"名称,id"），带分组标题和索引栏上的字。它不参与拼音排序。
 */
public class MeituanHeaderBean extends BaseIndexPinyinBean {
    List<String> cityList;
    String suspensionTag;

    /**
     * The constructor fixes the section title, and it passes the index-bar label straight to the
     * base class because this bean never derives one from pinyin.
     */
    public MeituanHeaderBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    /**
     * This bean has no target text, since isNeedToPinyin returns false and so nothing needs
     * converting.
     */
    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    /**
     * Returns the title given to the constructor instead of any tag the base class would compute.
     */
    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
