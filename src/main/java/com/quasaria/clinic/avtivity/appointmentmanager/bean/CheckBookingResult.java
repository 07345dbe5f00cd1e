package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//预约
public class CheckBookingResult {
    /**
     * Boxed, so it can be null; compare values with equals, not ==.
     */
    public Integer ResultCode;//1 预约，2 排班
}
