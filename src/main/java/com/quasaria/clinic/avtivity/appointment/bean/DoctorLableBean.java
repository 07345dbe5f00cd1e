/*
 * One doctor label entry with a Code, an Id, a Name and an integer Num.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

public class DoctorLableBean {

    public String Code;
    public String Id;
    public String Name;
    public int Num;
}
