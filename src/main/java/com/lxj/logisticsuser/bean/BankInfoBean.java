/*
 * Carries one bank card's name, number, id and type as strings, plus an int colour id that can be
 * set here but has no getter; Serializable, so a whole card can be written out in one piece.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 银行卡。colorBgid 只在界面上设置，不来自接口。
 */
public class BankInfoBean implements Serializable {
    String bankName;
    String cardNo;
    int colorBgid;
    String id;
    String type;

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setColorBgid(int colorBgid) {
        this.colorBgid = colorBgid;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
