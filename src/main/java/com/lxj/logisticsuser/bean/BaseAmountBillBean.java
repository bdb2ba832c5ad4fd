/*
 * Read-only bill line where amount stays text, so sums or sign checks need parsing first, while
 * flat and withdrawState are ints that read 0 when unset.
 */
package com.lxj.logisticsuser.bean;

/**
 * 账单明细
 */
public class BaseAmountBillBean {
    String amount;
    String bankName;
    String crtTime;
    int flat;
    String orderUserLogo;
    String remark;
    int withdrawState;

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public int getFlat() {
        return flat;
    }

    public String getOrderUserLogo() {
        return orderUserLogo;
    }

    public String getRemark() {
        return remark;
    }

    public int getWithdrawState() {
        return withdrawState;
    }
}
