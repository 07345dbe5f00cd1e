/*
 * Describes one page of patients, with paging counters and a list of ItemsBean records, each
 * holding nested AimBean code and name pairs.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class AllPatientBean {

    public int ItemsPerPage;

    public int TotalItems;

    public int CurrentPage;

    public int TotalPages;

    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String Id;

        public String PatientCode;

        public String PatientName;

        /**
         * Age and Sex are boxed Integers, so either can be null; unboxing them into an int without
         * a check throws a NullPointerException.
         */
        public Integer Age;

        public Integer Sex;

        public String Phone;

        public String BirthDate;

        public String Image;

        public String PhoneticCode;

        public boolean IsImportant;

        public String Relation;

        public String DoctorCode;

        public String TotalConsumption;

        public boolean IsArrearage;

        public String Tel;

        public String AddDateTime;

        public String EditDateTime;

        public String TotalRecharge;
        public String DoctorName;

        public String Date;

        /**
         * Null until assigned; an empty list and a null list are different states.
         */
        public List<AimBean> Aim;

        public static class AimBean {

            public String Code;
            public String Name;
        }
    }
}
