/*
 * Pairs a fee ratio name with a checked flag that defaults to false.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 手续费设置bean
 */

public class FeeRatioBean {

    public boolean isChecked;

    public String feeRatioName;
}
