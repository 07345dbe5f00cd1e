/*
 * Holds the start and stop time of day, each as hour and minute integers.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//获取上下班时间
public class BusinessHours {
    public Time StartTime;
    public Time StopTime;

    public static class Time {
        public int Hour;
        public int Minute;
    }
}
