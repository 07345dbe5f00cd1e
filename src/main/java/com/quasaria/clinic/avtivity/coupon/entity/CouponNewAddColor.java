/*
 * Serializable reply holding a state string and a list of color strings.
 */
package com.quasaria.clinic.avtivity.coupon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 颜色
 */
public class CouponNewAddColor implements Serializable {
    public String State;
    public List<String> Items;
}
