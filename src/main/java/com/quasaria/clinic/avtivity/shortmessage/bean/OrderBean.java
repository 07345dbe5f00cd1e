/*
 * Holds one short-message package order: an id, an amount, a quantity and an order code, all kept
 * as Strings, plus an int payment state. It is Serializable, so whole instances can go through
 * Java serialization.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import java.io.Serializable;

public class OrderBean implements Serializable{

    private String Id;
    private String Money;
    private String Num;
    private String RechargerCode;//采购短信包后的订单编号
    /**
     * Starts at -1, so an order whose state was never set differs from the int default of 0.
     */
    private int PayState=-1;

    public void setPayState(int payState) {
        PayState = payState;
    }

    public int getPayState() {
        return PayState;
    }

    public String getRechargerCode() {
        return RechargerCode;
    }

    public void setRechargerCode(String rechargerCode) {
        RechargerCode = rechargerCode;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }
}
