/*
 * Serializable pair of title and subhead strings, both read-only. No serialVersionUID is declared,
 * so changing the fields breaks older serialized copies.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageBean implements Serializable {
    String subhead;
    String title;

    public String getSubhead() {
        return subhead;
    }

    public String getTitle() {
        return title;
    }
}
