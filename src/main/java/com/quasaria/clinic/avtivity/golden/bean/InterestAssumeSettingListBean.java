/*
 * Pairs an InterestAssumeType number with a Num count, both defaulting to zero.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 代理商已设置的费率组合bean
 */

public class InterestAssumeSettingListBean {

    public int InterestAssumeType;
    public int Num;
}
