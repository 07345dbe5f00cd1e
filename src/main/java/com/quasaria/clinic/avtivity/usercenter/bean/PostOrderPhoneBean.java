/*
 * A phone entry with Tel, TelType and Id, the same fields as ReserveTelBean.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

public class PostOrderPhoneBean {

    public String Tel;
    public Integer TelType;   //描述：电话类型
    public Integer Id;       //描述：序号
}
