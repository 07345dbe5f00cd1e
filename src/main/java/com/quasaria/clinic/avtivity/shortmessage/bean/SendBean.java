/*
 * Public fields for one person: id, name, image and Sex, which here is a String.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

public class SendBean {

    public String Id;
    public String Name;
    public String Image;
    public String Sex;
}
