package com.quasaria.clinic.avtivity.block.bean;

/**
 * The clinic's attendance location (/Attendance/GetAttendanceLocation): coordinates and the
 * allowed radius in metres, all as strings.
 */
public class PunchClockAddressBeen {
    private String Address;
    private String Latitude;
    private String Longitude;
    private String AddressRange;

    public String getAddress() {
        return Address;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getAddressRange() {
        return AddressRange;
    }
}
