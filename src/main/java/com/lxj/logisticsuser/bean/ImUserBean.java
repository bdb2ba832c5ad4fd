package com.lxj.logisticsuser.bean;

/**
 * 聊天用户信息（代码中未读取任何字段）
 */
public class ImUserBean {
}
