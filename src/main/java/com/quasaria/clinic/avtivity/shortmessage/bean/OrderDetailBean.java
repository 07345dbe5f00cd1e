/*
 * Describes one recharge record: its id and code, the balance and message count, and int codes for
 * payment method, status and type. The creation and payment times are kept as raw Strings. Every
 * field is private with a plain getter and setter. Unset numbers read as 0 and unset Strings as
 * null. Its fields match those of RechargeBean.Items one for one.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

public class OrderDetailBean {

    private String Id;
    private String RechargerCode;
    /**
     * The amount is a double here, whereas OrderBean keeps its amount as a String, so values
     * moving between the two need converting.
     */
    private double RechargerBalance;
    private int RechargerSMSNum;
    private int Paymethod;
    private String CreateTime;
    private String PayTime;
    private int Status;
    private int Type;

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    public void setRechargerCode(String RechargerCode) {
        this.RechargerCode = RechargerCode;
    }

    public String getRechargerCode() {
        return RechargerCode;
    }

    public void setRechargerBalance(double RechargerBalance) {
        this.RechargerBalance = RechargerBalance;
    }

    public double getRechargerBalance() {
        return RechargerBalance;
    }

    public void setRechargerSMSNum(int RechargerSMSNum) {
        this.RechargerSMSNum = RechargerSMSNum;
    }

    public int getRechargerSMSNum() {
        return RechargerSMSNum;
    }

    public void setPaymethod(int Paymethod) {
        this.Paymethod = Paymethod;
    }

    public int getPaymethod() {
        return Paymethod;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getType() {
        return Type;
    }

}
