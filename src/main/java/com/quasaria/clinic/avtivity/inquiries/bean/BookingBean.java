/*
 * Holds one page of booking records together with its paging counters: total items, total pages,
 * current page and page size. Each record mixes patient, doctor and schedule data, with times kept
 * as strings. It also holds integer codes, the important and arrears flags, and a list of code and
 * name pairs in Aim.
 */
package com.quasaria.clinic.avtivity.inquiries.bean;

import java.util.List;

public class BookingBean {

    public int TotalItems;
    public int TotalPages;
    public int CurrentPage;
    public int ItemsPerPage;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String SalesPersonName;
        public String SeeDoctorTime;
        public int Age;
        public String DoctorCode;
        public String EndTime;
        public String Note;
        public int PatlogType;
        public String Date;
        public int Sex;
        public String HospitalCode;
        public String PatientCode;
        public boolean IsImportant;
        public String Tel;
        public String Id;
        public String PatientName;
        public String EndDoctor;
        public int TableType;
        public String StartTime;
        public String PatientId;
        public boolean IsArrearage;
        public String Image;
        public String SalesPerson;
        public String DoctorName;
        public int Status;
        public int Enabled;
        public List<AimBean> Aim;

        public static class AimBean {

            public String Code;
            public String Name;
        }
    }
}
