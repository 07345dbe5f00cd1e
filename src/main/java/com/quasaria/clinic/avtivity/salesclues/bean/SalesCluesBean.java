/*
 * Holds one page of sales-lead list results: paging counters for the whole result set plus the
 * Items rows, each carrying a patient's contact details, status, flags and a list of Aim code/name
 * pairs; the list fragments read only Items.
 */
package com.quasaria.clinic.avtivity.salesclues.bean;

import java.util.List;

/**
 * function     销售线索BEAN
 */
public class SalesCluesBean {

    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    /**
     * One lead row; the list fragments pass its Id to the detail screen under the Bundle key "id".
     */
    public static class ItemsBean {

        public int Id;
        public String PatientID;
        public String PatientName;
        public String Tel;
        public String Phone;
        public int PatientsWith;
        public String PatientsWithName;
        public String SalesPersonName;
        public boolean IsArrearage;
        public int Status;
        public int Sex;
        public String Image;
        public int Age;
        public String BirthDate;
        public String PatientCode;
        public int Enabled;
        public String AddDateTime;
        public String RecentInterviewTime;
        public boolean IsImportant;
        public boolean IsImportant2;
        public List<AimBean> Aim;

        public static class AimBean {
            /**
             * Code : 1
             * Name : 产妇
             */

            public String Code;
            public String Name;

        }
    }
}
