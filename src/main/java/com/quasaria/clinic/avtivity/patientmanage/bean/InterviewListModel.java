package com.quasaria.clinic.avtivity.patientmanage.bean;

public class InterviewListModel {
    /**
     * Id : 7f94f8ef-79f0-4c30-ac13-4195ef63f556
     * Content : 我
     * InterviewType : 0
     * PlanTime : 2017-10-29T15:00:11.103
     * Type : 0
     * InterviewDate : 2017-10-29T00:00:00
     * AddDateTime : 2017-10-29T00:00:00
     * Status : 1
     * Message :
     */
    public String Id;
    /**
     * PlanTime and Message appear in the sample but have no matching field here.
     */
    public String Content;
    public int InterviewType;//访谈内容(字典)
    public String PatientCode;
    public int PatientEnabled;
    public String PatientName;
    public String InterviewWorker;
    public int Type;
    public String InterviewDate;
    public String AddDateTime;
    /**
     * Status and Type are plain ints, so an unset value reads 0.
     */
    public int Status;
}
