/*
 * Two read-only strings, a token and a user id, with no setters and no validation.
 */
package com.lxj.logisticsuser.bean;

/**
 * 登录结果
 */
public class LoginBean {
    String token;
    String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
