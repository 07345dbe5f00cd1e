/*
 * Holds an int State and an AllowOprate flag, which is false until set.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class OrderStatusBean {
    public int State;
    public boolean AllowOprate;
}
