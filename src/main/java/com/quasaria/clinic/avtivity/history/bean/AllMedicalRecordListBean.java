/*
 * Holds one page of medical record results: paging counters plus a list of records, each with its
 * case details, its worker, its patient and its related names. The nested types only group fields
 * and do no work of their own.
 */
package com.quasaria.clinic.avtivity.history.bean;

import java.util.List;

public class AllMedicalRecordListBean {

    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String Id;
        public String PatientName;
        public boolean IsImageCase;
        public int CaseType;
        public String CaseCode;
        public String VisitingTime;
        public WorkerModelBean WorkerModel;
        public PatientModelBean PatientModel;
        public List<String> RelationName; //关系者名

        public static class WorkerModelBean {

            public String WorkerId;
            public String WorkerCode;
            public String HeadImageUrl;
            public String WorkerName;
            public int WorkerType;
        }

        public static class PatientModelBean {

            public String Id;
            public String PatientCode;
            public String PatientName;
            public String Image;
            public int Sex;
            public int Age;
            /**
             * Integer rather than int, so it stays null when the value is missing, and unboxing it
             * without a null check throws NullPointerException.
             */
            public Integer Enabled;
            public boolean IsArrearage; //是否欠费
            public boolean IsImportant;
        }
    }
}
