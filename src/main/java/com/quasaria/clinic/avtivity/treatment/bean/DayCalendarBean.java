package com.quasaria.clinic.avtivity.treatment.bean;

public class DayCalendarBean {

    /**
     * EndTime : 1990-01-01T00:00:00
     * StartTime : 1990-01-01T00:00:00
     * PatientEnabled : 0
     * Name : imqn7a
     * Status : 0
     * PatlogType : 0
     * Type : 0
     * IsArrearage : 3
     * Id : 0
     * DoctorCode : IBM
     * DoctorName : grruaw
     * IsImportant : false
     * WorkerName : y9v3ay
     * PatientName : odjm36
     */

    public String EndTime;
    public String StartTime;
    /**
     * PatientEnabled and IsArrearage are strings here, while the other beans use int and boolean.
     * The sample above shows IsArrearage as 3.
     */
    public String PatientEnabled;
    public String Name;
    public int Status;
    public int PatlogType;
    public int Type;
    public String IsArrearage;
    public String Id;
    public String DoctorCode;
    public String DoctorName;
    public boolean IsImportant;
    public String WorkerName;
    public String PatientName;

}
