/*
 * Holds one day's reply in public fields named exactly like the keys in the sample below. Each
 * item is a booking, a registration or a schedule, and Type tells them apart.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

//某一天的预约、挂号和日程（/Booking/GetBookingDay）
public class DayCalendarListBean {

    /**
     * Items : [{"Id":"7369145","Type":1,"StartTime":"2018-05-26 08:00","EndTime":"2018-05-26 08:30",
     * "Name":"","DoctorCode":"100004","DoctorName":"张医生","PatientName":"李四","Status":0,"PatlogType":0,
     * "Patient":{"PatientName":"李四"},"Worker":[]}]
     * Type 1 booking, 2 registration, 3 schedule (Worker holds the schedule's participants).
     */

    public List<ItemsBean> Items;

    /**
     * StartTime and EndTime stay strings in the "yyyy-MM-dd HH:mm" form the sample shows. Nothing
     * here parses them.
     */
    public static class ItemsBean {
        public String Id;
        public int Type;
        public String StartTime;
        public String EndTime;
        public String Name;
        public String DoctorCode;
        public String DoctorName;
        public String PatientName;
        public int Status;
        public int PatlogType;
        /**
         * A patient name appears twice: on the item itself and inside Patient. Worker is an empty
         * array in the sample for an item that is not a schedule.
         */
        public PatientBean Patient;
        public List<WorkerBean> Worker;

        public static class PatientBean {
            public String PatientName;
        }

        public static class WorkerBean {
            public String WorkerCode;
            public String WorkerName;
        }
    }
}
