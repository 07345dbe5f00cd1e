/*
 * Holds a start and end time as two long values with plain accessors. Nothing enforces that
 * endTime is not before startTime, and both default to 0.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

/**
 * 时间信息
 **/
public class TimeInfo {

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
