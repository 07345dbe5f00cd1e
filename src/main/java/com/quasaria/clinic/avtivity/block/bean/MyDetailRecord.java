/*
 * Holds one record row as plain strings, plus an islast flag that is not part of the row data.
 * MyRecord.setLast turns the flag on for the final row of its group, so that row can be told apart
 * from the others.
 */
package com.quasaria.clinic.avtivity.block.bean;

import java.io.Serializable;

public class MyDetailRecord implements Serializable {

    /**
     * Every value, including the times and the weekday, is kept as an unparsed String, so no
     * format is checked or enforced here.
     */
    private String Id;
    private String Type;
    private String ClockTime;
    private String WorkingBeginTime;
    private String WorkingEndTime;
    private String Week;
    private String TimeStr;

    /**
     * Starts false on each new instance; in the shown code only MyRecord.setLast ever sets it to
     * true.
     */
    private boolean islast=false;
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getClockTime() {
        return ClockTime;
    }

    public void setClockTime(String clockTime) {
        ClockTime = clockTime;
    }

    public String getWorkingBeginTime() {
        return WorkingBeginTime;
    }

    public void setWorkingBeginTime(String workingBeginTime) {
        WorkingBeginTime = workingBeginTime;
    }

    public String getWorkingEndTime() {
        return WorkingEndTime;
    }

    public void setWorkingEndTime(String workingEndTime) {
        WorkingEndTime = workingEndTime;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public String getTimeStr() {
        return TimeStr;
    }

    public void setTimeStr(String timeStr) {
        TimeStr = timeStr;
    }

    public boolean islast() {
        return islast;
    }

    public void setIslast(boolean islast) {
        this.islast = islast;
    }
}
