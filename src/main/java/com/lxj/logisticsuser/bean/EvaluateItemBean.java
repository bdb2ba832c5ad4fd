/*
 * Represents one evaluation entry: its text, several star scores, the creation time as a raw
 * string, and the linked user as a nested DriverInfoBean. Each accessor only reads or writes its
 * own field, so no star value is range-checked and no time is parsed.
 */
package com.lxj.logisticsuser.bean;

public class EvaluateItemBean {
    String shopId;
    String content;
    float overallStar;
    float serviceStar;
    float mannerStar;
    float starnum;
    /**
     * Nested object that stays null when never set, so callers reading user details should check
     * it.
     */
    DriverInfoBean userModel;
    /**
     * Kept as an unparsed string.
     */
    String crtTime;

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public DriverInfoBean getUserModel() {
        return userModel;
    }

    public void setUserModel(DriverInfoBean userModel) {
        this.userModel = userModel;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getOverallStar() {
        return overallStar;
    }

    public void setOverallStar(float overallStar) {
        this.overallStar = overallStar;
    }

    public float getServiceStar() {
        return serviceStar;
    }

    public void setServiceStar(float serviceStar) {
        this.serviceStar = serviceStar;
    }

    public float getMannerStar() {
        return mannerStar;
    }

    public void setMannerStar(float mannerStar) {
        this.mannerStar = mannerStar;
    }

    public float getStarnum() {
        return starnum;
    }

    public void setStarnum(float starnum) {
        this.starnum = starnum;
    }
}
