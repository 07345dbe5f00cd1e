/*
 * Holds one page of booking-list results. Paging counts sit at the top and the entries are in
 * Items, each with its time span, type and status codes, patient, workers and visit aims.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

import java.util.List;

public class BookingManagementListBean {

    /**
     * TotalItems : 10
     * ItemsPerPage : 10
     * CurrentPage : 1
     * TotalPages : 1
     * Context : {}
     */

    public int TotalItems;
    /**
     * In the sample above, ten items at ten per page give one page in TotalPages.
     */
    public int ItemsPerPage;
    public int CurrentPage;
    public int TotalPages;
    public ContextBean Context;
    public List<ItemsBean> Items;

    /**
     * Declares no fields, so no content of Context is held.
     */
    public static class ContextBean {
    }

    public static class ItemsBean {
        /**
         * Type : 1
         * Time : 30
         * TimeType : 1
         * StartTime : 2018-05-26 08:00
         * EndTime : 2018-05-26 08:30
         * Id : 7369145
         * Name : 排班测试
         * DoctorCode : 100004
         * PatientName :
         * PatientCode :
         * PatlogType : 0
         * Status : 1
         * Aim : [{"Code":"1","Name":"初诊患者"}]
         */

        public int Type;
        /**
         * In the sample, Time equals the 30-minute gap between StartTime and EndTime.
         */
        public int Time;
        public int TimeType;
        public String StartTime;
        public String EndTime;
        public String Id;
        public String Name;
        public String DoctorCode;
        public String DoctorName;
        /**
         * A patient name field exists both here and in Patient, so either may carry the patient's
         * name.
         */
        public String PatientName;
        public String PatientCode;
        public int PatlogType;
        public int Status;
        public PatientBean Patient;
        public List<WorkerBean> Worker;
        /**
         * Visit aims as code-name pairs.
         */
        public List<AimBean> Aim;

        /**
         * Nested patient record. Enabled is an Integer, so it stays null when absent instead of
         * defaulting to 0 like the int fields.
         */
        public static class PatientBean {
            /**
             * Id : f7bc50dbdf314f098b5cb446d7ee7680
             * Age : 18
             * Sex : 2
             * PatientCode : 100000009
             * Enabled : 1
             * IsArrearage : false
             * Status : 1
             * Image : null
             * IsImportant : false
             */

            public String Id;
            public int Age;
            public int Sex;
            public String PatientCode;
            public String PatientName;
            public Integer Enabled;
            public boolean IsArrearage;
            public int Status;
            /**
             * May be null, as in the sample.
             */
            public String Image;
            public boolean IsImportant;
        }

        /**
         * One assigned worker; Tel and HeadImageUrl are null in the sample.
         */
        public static class WorkerBean {
            /**
             * WorkerId : d6bc067219d5460cb996b8ab07ee83db
             * WorkerCode : 100010
             * WorkerType : 6
             * Tel : null
             * HeadImageUrl : null
             */

            public String WorkerId;
            public String WorkerCode;
            public String WorkerName;
            public int WorkerType;
            public String Tel;
            public String HeadImageUrl;
        }

        public static class AimBean {
            /**
             * Code : 1
             * Name : 初诊患者
             */

            public String Code;
            public String Name;
        }
    }
}
