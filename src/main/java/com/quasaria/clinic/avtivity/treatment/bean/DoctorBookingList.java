/*
 * Holds a list of doctor summaries, each with identity, job title, head image, timestamps and
 * per-doctor booking, waiting and cure counts.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

public class DoctorBookingList {

        public List<ListBean> Items;


        public static class ListBean {
            public String DoctorCode;
            public String DoctorName;
            public String Id;
            public String JobTitleName;
            public int BookingCount;
            public int WaitCount;
            public int CureCount;
            public String HeadImageUrl;
            public int JobTitle;
            /**
             * Typed Object, so callers must check the runtime type before casting it.
             */
            public Object Sort;
            public String AddDateTime;
            public int WorkerType;

            public int Level;
        }
}
