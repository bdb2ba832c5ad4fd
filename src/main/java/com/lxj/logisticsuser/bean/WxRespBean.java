package com.lxj.logisticsuser.bean;

/**
 * 微信支付参数（字段由 PayTools 读取，代码中不可见）
 */
public class WxRespBean {
}
