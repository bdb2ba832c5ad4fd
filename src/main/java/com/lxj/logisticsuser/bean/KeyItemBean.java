/*
 * Wraps one keyword string, read through getKeyWord() and never set inside the class.
 */
package com.lxj.logisticsuser.bean;

/**
 * 搜索关键词
 */
public class KeyItemBean {
    String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
