package com.quasaria.clinic.avtivity.block.bean;

/**
 * One day of /Attendance/GetAttendanceList, drawn as a mark under the day in the month calendar.
 * Status: 0 no shift (rest), 1 normal, 2 abnormal (late, left early, missing a clock or absent).
 */
public class PunchClockMonthCountBeen {
    public static final int STATUS_REST = 0;
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_ABNORMAL = 2;

    private String Date;
    private int Status;

    public String getDate() {
        return Date;
    }

    public int getStatus() {
        return Status;
    }
}
