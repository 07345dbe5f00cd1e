/*
 * Plain data holder pairing a Code string with a Name string.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class RelationshipBean {

    public String Code;
    public String Name;

}
