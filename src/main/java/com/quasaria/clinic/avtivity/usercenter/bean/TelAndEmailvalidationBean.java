/*
 * Pairs a phone number and an email with a boolean validation flag for each.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

public class TelAndEmailvalidationBean {

    public boolean IsTelValidation;
    public String Tel;
    public boolean IsEmailValidation;
    public String Email;
}
