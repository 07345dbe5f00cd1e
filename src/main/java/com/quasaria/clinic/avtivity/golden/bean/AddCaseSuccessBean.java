/*
 * Holds three public fields, Id, Flag and CaseCode, with Flag defaulting to zero.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class AddCaseSuccessBean {

    public String Id;
    public int Flag;
    public String CaseCode;


}
