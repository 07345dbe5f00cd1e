/*
 * Holds a fee type as a string Code and its display Name.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 支付手续费类型实体
 */

public class InterestAssumeTypeBean {

    public String Code;
    public String Name;
}
