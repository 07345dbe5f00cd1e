/*
 * Holds a single boolean Result field and no behaviour.
 */
package com.quasaria.clinic.avtivity.login.bean;

public class CheckVerificationcodeBean {
    /**
     * Result : true
     */

    public boolean Result;
}
