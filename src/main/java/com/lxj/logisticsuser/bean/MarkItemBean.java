package com.lxj.logisticsuser.bean;

/**
 * 运单进度项（代码中未读取任何字段）
 */
public class MarkItemBean {
}
