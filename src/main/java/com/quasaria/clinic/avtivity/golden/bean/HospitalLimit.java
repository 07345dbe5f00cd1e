/*
 * Holds total and remaining credit limits, both as doubles that default to zero.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 诊所授信额度
 */

public class HospitalLimit {

    public double TotalLimit;
    public double RemainLimit;

}
