/*
 * Describes one booking record with patient, doctor, time and status fields, plus an Aim list
 * whose entries each pair a display name with a code.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

public class AllRegisterBean {

    public String PatientCode;
    public String PatientName;
    public int PatlogType;
    public int TableType;
    public String DoctorCode;
    public String DoctorName;
    public String EndDoctor;
    public String EndTime;

    public String StartTime;
    public int PatientEnabled;
    /**
     * Enabled is a boxed Integer, unlike the int fields beside it, so it can be null when no value
     * is set; the int fields default to 0.
     */
    public Integer Enabled;
    public int Status;
    public int Sex;
    public int Age;
    public String Note;
    public String Id;
    public String SeeDoctorTime;
    public String Date;
    public boolean IsArrearage;
    public boolean IsImportant;
    public List<AimBean> Aim;


    public static class AimBean {
        /**
         * Name : 量血压
         * Code : 1
         */

        public String Name;
        public String Code;
    }
}
