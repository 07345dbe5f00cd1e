/*
 * Nests patient bookings three levels deep: Items holds groups, each group carries a booking
 * count, a status and a BookingList, and each booking carries patient, doctor, time and status
 * fields plus an Aim list of name-and-code pairs. It has no behavior.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

public class ConsultationRoomPatientsBean {

    public List<ItemsBean> Items;


    public static class ItemsBean {
        public int BookingCount;
        public int Status;

        public List<BookingListBean> BookingList;

        /**
         * One booking inside a group; its own Status is separate from the group-level Status
         * above.
         */
        public static class BookingListBean {

            public boolean IsArrearage;
            public boolean IsImportant;
            public List<AimBean> Aim;


            public static class AimBean {
                /**
                 * Name : 详细检查
                 * Code : 3
                 */

                public String Name;
                public String Code;
            }

            public int TableType;
            public String DoctorCode;
            public String DoctorName;
            public String EndDoctor;
            public String EndTime;
            public int PatientEnabled;
            /**
             * Boxed Integer, so it can be null when absent, while the int fields beside it default
             * to 0.
             */
            public Integer Enabled;

            public String StartTime;
            public String Id;
            public String SeeDoctorTime;
            public String Date;
            public int Status;
            public String PatientCode;
            public String PatientName;
            public int PatlogType;

            public int Sex;
            /**
             * PatientId is carried here in addition to PatientCode.
             */
            public String PatientId;
            public String Note;
            public int Age;

        }
    }
}
