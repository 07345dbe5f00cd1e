/*
 * Display name paired with an int status; nothing here restricts status to the listed values.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

//结算状态的bean类
public class SettlementStatusBean {

    public String name;
    //"status": 0, 1(未结算、已结算)
    public int status;

}
