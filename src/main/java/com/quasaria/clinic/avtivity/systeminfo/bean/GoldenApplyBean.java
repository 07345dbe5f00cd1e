/*
 * Receives Gson-parsed content of non-loan messages for the adapter's apply path.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

public class GoldenApplyBean {

    public String Hospitalcode;
    public String Name;
    public String Tel;
    public String Content;
}
