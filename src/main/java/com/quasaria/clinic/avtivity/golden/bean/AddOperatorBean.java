/*
 * Carries an error code and message together with an operator grant URL.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class AddOperatorBean {

    public int ErrorCode;
    public String ErrorMessage;
    public String OperatorGrantUrl;
}
