/*
 * Carries a single public string field, ID, and nothing else.
 */
package com.quasaria.clinic.avtivity.customermanagement.bean;

public class BindCardBean {

    public String ID;
}
