/*
 * Carries the single PatientCode returned by the binding check.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//{
//          "PatientCode": "1001"
//          }
//检测患者是否绑定 patientCode
public class PatientCodeBean {
    public String PatientCode;
}
