/*
 * Holds one bill item's type ID, item ID, reduced price and a nullable Integer Number.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class BillItemModelListBean {
    public String ChargeItemTypeID;
    public String ChargeItemID;
    public Integer Number;
    public double ReducedPrice;
}
