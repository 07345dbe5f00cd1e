package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * One row of SuccessRequest.TodayPatlogBookingList (待诊列表). No caller reads its fields.
 */
public class PatlogBooking {
}
