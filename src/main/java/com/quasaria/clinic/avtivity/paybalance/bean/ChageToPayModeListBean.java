/*
 * Pairs a Money amount with an ID string, both kept as public fields.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class ChageToPayModeListBean {
    public double Money;

    public String ID;
}
