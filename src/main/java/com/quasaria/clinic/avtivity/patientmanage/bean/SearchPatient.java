package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * One row of SuccessRequest.PatientList (就诊记录). No caller reads its fields.
 */
public class SearchPatient {
}
