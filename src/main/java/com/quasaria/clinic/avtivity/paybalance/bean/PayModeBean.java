/*
 * Holds one payment channel's names, codes, types, permission flags and audit fields, plus
 * hasfocus, isChecked and payMoney values set by callers.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class PayModeBean {
    public String ChannelName,AccountName,HardwareCode,HospitalCode;
    public String AddUser,AddDateTime,EditUser,EditDateTime;
    public boolean Editable,Usable;
    public boolean Deletable;
    public int Type,AccountType;
    public int ID;
    public String AccountID;
    public boolean hasfocus;
    public boolean isChecked;
    public double payMoney;
}
