/*
 * Read-only reviewer identity: avatar URL, real name and user name as strings, with no fallback
 * logic in the class itself.
 */
package com.lxj.logisticsuser.bean;

/**
 * 评价人信息。realName 为空时显示 userName。
 */
public class DriverInfoBean {
    String headUrl;
    String realName;
    String userName;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }
}
