/*
 * Holds working start and stop times as hour-minute pairs; in the sample the day runs from 8:00 to
 * 21:59.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//医生上下班时间
public class GetBusinessHoursBean {

    /**
     * StartTime : {"Hour":8,"Minute":0}
     * StopTime : {"Hour":21,"Minute":59}
     */

    public BusinessTimeBean StartTime;
    public BusinessTimeBean StopTime;

    public static class BusinessTimeBean {
        /**
         * Hour : 8
         * Minute : 0
         */

        public int Hour;
        public int Minute;
    }
}
