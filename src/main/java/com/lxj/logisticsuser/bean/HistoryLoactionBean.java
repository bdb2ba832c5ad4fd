package com.lxj.logisticsuser.bean;

/**
 * 历史位置（代码中未读取任何字段）
 */
public class HistoryLoactionBean {
}
