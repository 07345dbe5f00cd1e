package com.quasaria.clinic.avtivity.coupon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of /Coupon/CouponUsedList: who received a coupon, its code, and when it was received
 * and used. State 1 unused, 2 used, 3 received (the tab asked for).
 */
public class CouponReceiveStatusEntity implements Serializable {
    public String ErrorMessage;
    public int ErrorCode;
    public int CurrentPage;
    public int TotalItems;
    public int ItemsPerPage;
    public int TotalPages;
    public List<ClinicCouponUsedList> Items;

    public static class ClinicCouponUsedList implements Serializable {
        public String Id;
        public String PatientName;
        public String Phone;
        public String SNCode;
        public String GetTime;
        public String UseTime;
        public int State;
    }
}
