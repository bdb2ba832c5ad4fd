/*
 * Carries a summary of ratings: an overall evaluate score, service and manner star values, a
 * favorable rate, and counts of all, good, general and bad comments. The fields are independent,
 * so nothing checks that the good, general and bad counts add up to commentCounts or that
 * favorableRate matches them. Whoever fills the bean must keep them consistent.
 */
package com.lxj.logisticsuser.bean;

public class EvaluateInfoBean {
    float evaluate;
    float serviceStar;
    float mannerStar;
    /**
     * Kept as a double while the star scores are floats; this class fixes no scale, such as a
     * fraction or a percent.
     */
    double favorableRate;
    int commentCounts;
    int goodCounts;
    int generalCounts;
    int badCounts;

    public float getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(float evaluate) {
        this.evaluate = evaluate;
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

    public double getFavorableRate() {
        return favorableRate;
    }

    public void setFavorableRate(double favorableRate) {
        this.favorableRate = favorableRate;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public void setCommentCounts(int commentCounts) {
        this.commentCounts = commentCounts;
    }

    public int getGoodCounts() {
        return goodCounts;
    }

    public void setGoodCounts(int goodCounts) {
        this.goodCounts = goodCounts;
    }

    public int getGeneralCounts() {
        return generalCounts;
    }

    public void setGeneralCounts(int generalCounts) {
        this.generalCounts = generalCounts;
    }

    public int getBadCounts() {
        return badCounts;
    }

    public void setBadCounts(int badCounts) {
        this.badCounts = badCounts;
    }
}
