/*
 * Pairs an integer ID with a recharge amount; Money is a boxed Double, so it may be null.
 */
package com.quasaria.clinic.avtivity.income.bean;

public class AccountRechargeModel {
    public int ID;
    public Double Money ;
}
