/*
 * Response bean carrying one patient id, which is a public field and is also exposed through a
 * getter and a setter.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import com.quasaria.clinic.base.BaseBean;

public class PatientIdBean extends BaseBean {

    public String PatientID;

    public String getPatientID() {
        return PatientID;
    }

    public void setPatientID(String PatientID) {
        this.PatientID = PatientID;
    }
}
