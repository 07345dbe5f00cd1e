/*
 * Describes one payment account or channel as plain public fields with no logic: identity and type
 * codes, names, balance, an amount to pay, edit and add strings, permission flags and two UI state
 * flags.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class UserPayModeBean{
    public String ID;
   public int Type;
    public int AccountType;
    public String AccountName;
    public double Balance;
    public double payMoney;
   public String HospitalCode;  ;
   public String ChannelName;
   public String EditDateTime;
    public String AddDateTime;
    public String Image;
   public String EditUser;

    public String AccountID;
   public String AccountTypeName;

   public String AddUser;
    public boolean Disabled;
    public boolean Usable;
    public boolean Deletable;
   public boolean Editable;
   public boolean Visible;
   public boolean hasfocus;
    public boolean isChecked;
}
