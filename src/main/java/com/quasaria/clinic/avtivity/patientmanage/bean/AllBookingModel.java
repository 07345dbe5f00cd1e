/*
 * Holds one booking record, mostly as public fields that are read and written directly. Its aims
 * are kept as a list of name-and-code pairs in the nested AimBean, and only that list has a getter
 * and setter here.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

/**
 * 新加进来的所有预约单
 */

public class AllBookingModel {

    /**
     * Id : 4b3eb2bf-e214-4f94-81ce-d7ab28b7c8be
     * Date : 2017-09-30T00:00:00
     * StartTime : 11:11
     * EndTime : 12:10
     * Aim : xxx
     * Status : 2
     * Note : xxx
     * IsImportant : true
     * Sex : 1
     * Age : 19
     * PatientCode : 1024652
     * DoctorCode : 1024677
     * TableType : 1
     * AddDateTime : 2017-09-30T16:51:24
     * EndDoctor : 1024677
     * SeeDoctorTime : 2017-09-30T11:11:00
     * PatientEnabled : 0
     * IsArrearage : true
     * Aim : [{"Name":"冲洗","Code":"1025029"}]
     */

    public String Id;
    public String PatientName;
    public String DoctorName;
    public String Date;
    public String StartTime;
    public String EndTime;
    public int Status;
    public String Note;
    public boolean IsImportant;
    public int Sex;
    public int Age;
    public String PatientCode;
    public String DoctorCode;
    public int TableType;
    public String AddDateTime;
    public String EndDoctor;
    public String SeeDoctorTime;
    public int PatientEnabled;
    public boolean IsArrearage;
    public int PatlogType;
    /**
     * Aim is a list of AimBean entries, each with a name and a code, which matches the array form
     * of Aim in the sample above rather than the plain xxx form.
     */
    public List<AimBean> Aim;

    public List<AimBean> getAim() {
        return Aim;
    }

    public void setAim(List<AimBean> Aim) {
        this.Aim = Aim;
    }

    /**
     * AimBean is declared without static, so each instance belongs to an enclosing
     * AllBookingModel. Its fields are private and are reached only through the getters and setters
     * below.
     */
    public class AimBean {

        /**
         * Name : 冲洗
         * Code : 1025029
         */

        private String Name;
        private String Code;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}
