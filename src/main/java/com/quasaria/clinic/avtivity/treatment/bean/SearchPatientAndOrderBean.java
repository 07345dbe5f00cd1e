/*
 * Pages search results: the four int fields carry paging counts, and Items groups booking records
 * by date, each record holding patient, doctor, time and status fields with its aims. It has no
 * behavior.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

public class SearchPatientAndOrderBean {

    public int CurrentPage;
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;

    public List<ItemsBean> Items;

    public static class ItemsBean {


        public String Date;

        public List<BookingListBean> BookingList;

        /**
         * Declared in ItemsBean rather than in BookingListBean, yet it is the element type of
         * BookingListBean.Aim.
         */
        public static class AimBean {
            /**
             * Name : 取药
             * Code : 2
             */

            public String Name;
            public String Code;
        }

        public static class BookingListBean {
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
            public String Id;
            public String SeeDoctorTime;
            public String Date;
            public int Status;
            public String Note;
            /**
             * Carries the aims as one string, alongside the structured Aim list below.
             */
            public String AimString;
            public int Age;
            public int Sex;
            public boolean IsArrearage;
            public boolean IsImportant;

            public List<AimBean> Aim;

        }
    }
}
