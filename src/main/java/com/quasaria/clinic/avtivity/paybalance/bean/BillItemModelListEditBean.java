/*
 * Has the same four fields as BillItemModelListBean, but Number is an int that defaults to 0.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class BillItemModelListEditBean {
    public String ChargeItemTypeID;
    public String ChargeItemID;
    public int Number;
    public double ReducedPrice;

}
