/*
 * Has no fields or methods, so instances carry no data.
 */
package com.lxj.logisticsuser.bean;

public class LoginOutBean {
}
