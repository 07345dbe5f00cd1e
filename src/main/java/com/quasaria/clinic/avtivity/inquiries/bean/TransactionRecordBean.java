/*
 * Holds one page of payment records with its paging counters; each record nests patient, doctor
 * and salesperson objects. TransactionRecordListAdapter reads the patient's name and important and
 * arrears flags, the doctor's WorkerName, PayPrice and PayTime. So Patient and DoctorModel must be
 * present on every record it shows.
 */
package com.quasaria.clinic.avtivity.inquiries.bean;

import java.util.List;

public class TransactionRecordBean {

    public int TotalPages;
    public int CurrentPage;
    public int TotalItems;
    public int ItemsPerPage;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public int Type;
        /**
         * Amount as a double, which the adapter formats with a yen sign.
         */
        public double PayPrice;
        public int BillStatus;
        public DoctorModelBean DoctorModel;
        public String BillCode;
        public PatientBean Patient;
        public String BillID;
        public int BillType;
        public SalesPersonModelBean SalesPersonModel;
        /**
         * Kept as a string; the adapter passes it to date helpers both for the header text and for
         * comparing days between neighbouring rows.
         */
        public String PayTime;
        public boolean Locked;

        public static class DoctorModelBean {

            public String WorkerName;
            public String WorkerId;
            public String WorkerCode;
            public String Tel;
            public int WorkerType;
            public String HeadImageUrl;
        }

        public static class PatientBean {

            public String PatientName;
            public String PatientCode;
            public String Id;
            public String Image;
            public int Age;
            public int Enabled;
            public boolean IsImportant2;
            public boolean IsImportant;
            public int Sex;
            public String BirthDate;
            public String Phone;
            public boolean IsArrearage;
            public String Tel;
        }

        public static class SalesPersonModelBean {

            public String WorkerName;
            public String WorkerId;
            public String WorkerCode;
            public String Tel;
            public int WorkerType;
            public String HeadImageUrl;
        }
    }
}
