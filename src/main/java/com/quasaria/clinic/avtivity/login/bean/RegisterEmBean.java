/*
 * Holds the IMUserName and IMPassword strings, with no logic.
 */
package com.quasaria.clinic.avtivity.login.bean;

public class RegisterEmBean {

    public String IMPassword;
    public String IMUserName;
}
