/*
 * Holds a booking entry as a BaseBean, with private fields and a getter and setter for each one.
 * The constructor fills the first thirteen fields. DoctorCode, PatientCode, Color, OrderTime and
 * Enabled stay at null or 0 until their setters run. Aim and AimString are plain strings here,
 * unlike the list form of Aim in the other booking models.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.base.BaseBean;

/**
 * 预约单
 */

public class BookingBooking extends BaseBean {

    private String Id;
    private String PatientName;
    private String DoctorName;
    private String Date;
    private String Time;
    private String Minute;
    private String Time2;
    private String Minute2;
    private String Aim;
    private String AimString;
    private int Status;
    private int PatlogType;
    /**
     * Important is an int here, whereas AllBookingModel uses the boolean IsImportant for its
     * importance flag.
     */
    private int Important;
    private String DoctorCode;
    private String PatientCode;
    /**
     * Color and OrderTime have no constructor parameter, so they stay null until setColor or
     * setOrderTime is called.
     */
    private String Color;
    private String OrderTime;
    private int Enabled;

    /**
     * Declaring this constructor removes the default one, so every instance must be built with all
     * thirteen values. Arguments are assigned in parameter order and stored as given, with no
     * parsing or checks. A null or badly formed time part only shows up when something later reads
     * it.
     */
    public BookingBooking(String id, String patientName, String doctorName, String date, String time,
                          String minute, String time2, String minute2, String aim, String aimString,
                          int status, int patlogType, int important) {
        Id = id;
        PatientName = patientName;
        DoctorName = doctorName;
        Date = date;
        Time = time;
        Minute = minute;
        Time2 = time2;
        Minute2 = minute2;
        Aim = aim;
        AimString = aimString;
        Status = status;
        PatlogType = patlogType;
        Important = important;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getMinute() {
        return Minute;
    }

    public void setMinute(String minute) {
        Minute = minute;
    }

    public String getTime2() {
        return Time2;
    }

    public void setTime2(String time2) {
        Time2 = time2;
    }

    public String getMinute2() {
        return Minute2;
    }

    public void setMinute2(String minute2) {
        Minute2 = minute2;
    }

    public String getAim() {
        return Aim;
    }

    public void setAim(String aim) {
        Aim = aim;
    }

    public String getAimString() {
        return AimString;
    }

    public void setAimString(String aimString) {
        AimString = aimString;
    }

    /**
     * Returns the raw stored int. Nothing here maps it to a named state, so callers must interpret
     * the number themselves.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getPatlogType() {
        return PatlogType;
    }

    public void setPatlogType(int patlogType) {
        PatlogType = patlogType;
    }

    public int getImportant() {
        return Important;
    }

    public void setImportant(int important) {
        Important = important;
    }

    public String getDoctorCode() {
        return DoctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        DoctorCode = doctorCode;
    }

    public String getPatientCode() {
        return PatientCode;
    }

    public void setPatientCode(String patientCode) {
        PatientCode = patientCode;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }
}
