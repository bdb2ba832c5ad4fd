/*
 * Holds a single content string behind a getter and setter, unvalidated.
 */
package com.lxj.logisticsuser.bean;

public class AgreementBean {
    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
