/*
 * Plain data holder pairing an InterestAssumeType string with an int Num.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class SetInterestAssumeSettingDataBean {

    public String InterestAssumeType;
    public int Num;

}
