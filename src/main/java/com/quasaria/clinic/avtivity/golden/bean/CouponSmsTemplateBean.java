/*
 * Holds an SMS template's id, name and content text.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 发券短信模板
 */

public class CouponSmsTemplateBean {

    public String Id;
    public String SMSName;
    public String SMSContext;
}
