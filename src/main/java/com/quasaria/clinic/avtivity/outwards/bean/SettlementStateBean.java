/*
 * Public int Status paired with a string ID; Status reads 0 until assigned.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

public class SettlementStateBean {
    public int Status;
    public String ID;
}
