/*
 * Six read-only strings. The timestamp stays text and the sign is kept exactly as received, so the
 * class itself neither computes nor checks a signature.
 */
package com.lxj.logisticsuser.bean;

/**
 * 微信支付参数：服务端为一笔订单生成的 APP 支付参数，由 PayTools.payWx 交给微信。
 */
public class WxRespBean {
    String appid;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
