/*
 * Carries the PatientID returned after adding a patient.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//{
//          "PatientID": "28da4b5d4c39413498abc7ca896dd6be"
//          } 添加就诊人
public class SavePatientBean {
    public String PatientID;
}
