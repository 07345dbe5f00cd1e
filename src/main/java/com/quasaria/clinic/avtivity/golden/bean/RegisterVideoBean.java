/*
 * Holds a video address, a user id and a VideoOrder kept as one String.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class RegisterVideoBean {
    public String VideoAddress;
    public String UserId;
    public String VideoOrder;
}
