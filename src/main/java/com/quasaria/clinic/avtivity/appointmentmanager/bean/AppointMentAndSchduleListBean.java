/*
 * Holds one week's bookings and schedule items from the response shown below. Each item is a set
 * of public fields named exactly like the response keys, capitals included.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

import java.util.List;

//一周的预约和日程（/Booking/GetBookingWeek）
public class AppointMentAndSchduleListBean {

    /**
     * Items : [{"Id":"7369145","Type":1,"StartTime":"2018-05-26 08:00","EndTime":"2018-05-26 08:30",
     * "Name":"","PatientName":"李四","DoctorCode":"100004","DoctorName":"张医生","Status":0}]
     * Type 1 booking, otherwise schedule (Name is the schedule's theme).
     */

    public List<ItemsBean> Items;

    public static class ItemsBean {
        public String Id;
        public int Type;
        /**
         * Kept as text in the sample's "yyyy-MM-dd HH:mm" form, for example "2018-05-26 08:00".
         */
        public String StartTime;
        public String EndTime;
        public String Name;
        public String PatientName;
        public String DoctorCode;
        public String DoctorName;
        public int Status;
    }
}
