/*
 * Holds one page of a paged list: the page size, the current page number, the item and page
 * totals, and the items on that page. Each ItemsBean carries one person's record and a list of
 * AimBean code and name pairs. None of these classes has logic, so callers fill and read the
 * public fields directly.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class SelectVisitingPersonBean {

    public int ItemsPerPage;
    public int CurrentPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String Id;
        public String PatientCode;
        public String Relation;
        public String PatientName;
        public int Sex;
        public String BirthDate;
        public int Age;
        public String Phone;
        public String Tel;
        public String DoctorCode;
        public String Image;
        public String Date;
        public String AddDateTime;
        public boolean IsImportant;
        public boolean IsArrearage;
        public String TotalConsumption;
        public String TotalRecharge;
        public String PhoneticCode;
        public String DoctorName;
        public List<AimBean> Aim;

        public static class AimBean {

            public String Code;
            public String Name;
        }
    }
}
