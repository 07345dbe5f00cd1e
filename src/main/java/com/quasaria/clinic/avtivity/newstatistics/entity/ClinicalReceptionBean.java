/*
 * Holds reception counts read-only: there are only getters, so values reach the object through its
 * private fields and callers cannot change them.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

/**
 * Reception report (/Statistics/AllReception, /Statistics/PersonReception): first visits,
 * return visits and their total, overall and per Items row (a doctor, or a date for one doctor).
 */
public class ClinicalReceptionBean {

    private int FirstVisitNumber;
    private int ReturnVisitNumber;
    /**
     * Taken as given; nothing here checks that it equals FirstVisitNumber plus ReturnVisitNumber.
     */
    private int TotalNumber;
    private List<ItemsBean> Items;

    public int getFirstVisitNumber() {
        return FirstVisitNumber;
    }

    public int getReturnVisitNumber() {
        return ReturnVisitNumber;
    }

    public int getTotalNumber() {
        return TotalNumber;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * One row of Items with its own three counts; like the report's totals, they are read as they
     * arrived and never recomputed.
     */
    public static class ItemsBean {
        private String DoctorID;
        private String DoctorName;
        private String Date;
        private int FirstVisitNumber;
        private int ReturnVisitNumber;
        private int TotalNumber;

        public String getDoctorID() {
            return DoctorID;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public String getDate() {
            return Date;
        }

        public int getFirstVisitNumber() {
            return FirstVisitNumber;
        }

        public int getReturnVisitNumber() {
            return ReturnVisitNumber;
        }

        public int getTotalNumber() {
            return TotalNumber;
        }
    }
}
