/*
 * Holds one lead as public fields, the same as SalesCluesBean.ItemsBean except that PatientsWith
 * and PatientsWithName are absent, with no logic of its own.
 */
package com.quasaria.clinic.avtivity.salesclues.bean;

import java.util.List;

public class SalesCluesDetailBean {

    public int Id;
    public String PatientID;
    public String PatientName;
    public String Tel;
    public String Phone;
    public String SalesPersonName;
    public boolean IsArrearage;
    public int Status;
    public int Sex;
    public String Image;
    public int Age;
    public String BirthDate;
    public String PatientCode;
    public int Enabled;
    public String AddDateTime;
    public String RecentInterviewTime;
    public boolean IsImportant;
    public boolean IsImportant2;
    public List<AimBean> Aim;

    /**
     * Same shape as SalesCluesBean.ItemsBean.AimBean but a separate type, so the two cannot be
     * assigned to each other.
     */
    public static class AimBean {
        /**
         * Code : 1
         * Name : 产妇
         */

        public String Code;
        public String Name;
    }
}
