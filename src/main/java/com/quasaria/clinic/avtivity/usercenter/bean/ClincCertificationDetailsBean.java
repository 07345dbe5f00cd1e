/*
 * Holds a clinic certification application's details. These are the applicant's name and contacts,
 * an address split into province, city and area, business licence image, number and name, and an
 * int State.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

public class ClincCertificationDetailsBean {

    public String ProposerName;
    public String Tel;
    public String Mail;
    public String Address;
    public String BusinessLicenseImage;
    private String HospitalCode;
    public String Province;
    public String City;
    public String Area;
    public int State;
    public String BusinessLicenseNumber;
    public String BusinessLicenseName;

    private String Message;
    private String HospitalName;
}
