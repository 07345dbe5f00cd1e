/*
 * Receives Gson-parsed loan message content; OrderId goes to the details click.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

public class GoldenLoanBean {

    public String AmountApp;
    public String OrderId;
    public String CustomerRealName;
    public String ProductName;
}
