/*
 * Holds the summary row for one history case in a paged list. RelationName holds several names as
 * a list of strings, and IsImageCase is a plain flag.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

/**
 * 分页 历史病历model
 */

public class CaseListModel {
    public String Id;
    public String PatientCode;
    public String DoctorCode;
    public String DoctorName;
    public String VisitingTime;
    public boolean IsImageCase;
    public String PatientName;
    public List<String> RelationName;
    public int CaseType;
    public int PatientEnabled;
    public String CaseCode;
}
