/*
 * Pairs a color string with whether it is currently checked.
 */
package com.quasaria.clinic.avtivity.coupon.entity;

public class CheckCoupColorBean {
    public String color;
    public boolean isCheck;
}
