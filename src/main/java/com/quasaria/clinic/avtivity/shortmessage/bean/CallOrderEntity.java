/*
 * Holds an error code and message plus a ChargeSubmitForm string in public fields, with a toString
 * that prints all three and single-quotes the two strings.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

public class CallOrderEntity {
    public int ErrorCode;
    public String ErrorMessage;
    public String ChargeSubmitForm;

    @Override
    public String toString() {
        return "CallOrderEntity{" +
                "ErrorCode=" + ErrorCode +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", ChargeSubmitForm='" + ChargeSubmitForm + '\'' +
                '}';
    }
}
