/*
 * Groups triage bookings: each Items entry carries a group booking count, a status and a
 * BookingList of patient bookings with doctor, time, status and aim fields. It has no behavior.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

public class TriagePatientListBean {



    public List<ItemsBean> Items;

    public static class ItemsBean {
        public int BookingCount;
        public int Status;

        public List<BookingListBean> BookingList;

        public static class BookingListBean {
            public int Age;
            public String DoctorCode;
            public String DoctorName;
            public String EndDoctor;
            public String EndTime;
            public String StartTime;
            public int PatientEnabled;
            public boolean IsArrearage;
            public boolean IsImportant;
            public String SeeDoctorTime;
            public String Date;
            public int Status;
            public String PatientCode;
            public String PatientName;
            public int PatlogType;
            public int TableType;

            public int Sex;
            public List<AimBean> Aim;
            public String Note;
            /**
             * Selection flag for a list row; it defaults to false.
             */
            public boolean isChecked;


            /**
             * Declared without static, so each AimBean instance needs an enclosing BookingListBean
             * instance and cannot be created with a plain new from outside one.
             */
            public class AimBean {
                /**
                 * Name : 详细检查
                 * Code : 3
                 */

                public String Name;
                public String Code;
            }

            /**
             * Boxed Integer, so it can be null; it is separate from the group-level int
             * BookingCount.
             */
            public Integer BookingCount;
            public String Id;
            public String PatientId;

        }
    }
}
