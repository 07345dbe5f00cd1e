/*
 * Holds a hospital's code and name, plus the isChecked flag the list adapter uses for
 * highlighting.
 */
package com.quasaria.clinic.avtivity.login.bean;

public class HospitalListBean {
    public String HospitalCode;
    public String HospitalName;
    public boolean isChecked;
}
