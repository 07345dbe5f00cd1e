/*
 * Holds one page of visit records: the paging counters plus Items. Each item is one visit, with a
 * doctor, a visiting time and a see-doctor time, and it has its own List of entries. Each ListBean
 * entry mixes case and billing data, and Flog tells which kind it is, as in the sibling cost and
 * case models.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class CostAndCaseModels {
    /**
     * CurrentPage : 1
     * Items : [{"List":[],"Id":"9d533397-a89f-4195-90cf-0b2ccd84e676","VisitingTime":"2017-10-21T17:53:06","DoctorCode":"1024677","SeeDoctorTime":"2017-10-21 17:52:24"}]
     * TotalPages : 54
     * TotalItems : 54
     * ItemsPerPage : 1
     */

    public int CurrentPage;
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;
    public List<ItemsBean> Items;


    public static class ItemsBean {
        /**
         * List : []
         * Id : 9d533397-a89f-4195-90cf-0b2ccd84e676
         * VisitingTime : 2017-10-21T17:53:06
         * DoctorCode : 1024677
         * SeeDoctorTime : 2017-10-21 17:52:24
         */

        public String Id;
        public String VisitingTime;
        public String DoctorName;
        public String DoctorCode;
        public String SeeDoctorTime;
        /**
         * The field is named List, which does not clash with the java.util.List type. Java keeps
         * field names and type names apart, so List<ListBean> still resolves to the interface.
         */
        public List<ListBean> List;

        public static class ListBean {

            public String RelationName;

            /**
             * Id : 1b05fa38-aaad-4087-a426-0dcabcec8ec6
             * CaseCode : 1005787
             * Flog : 1
             * IsImageCase : true
             * Price : 0
             * BillType : null
             * BillStatus : null
             */

            public String Id;
            public String CaseCode;
            public int Flog;
            public boolean IsImageCase;
            public double Price;
            /**
             * BillType and BillStatus are boxed Integer so they can hold the null shown in the
             * sample for a case-only entry (Flog 1). Assigning them to an int while they are null
             * throws NullPointerException.
             */
            public Integer BillType;
            public Integer BillStatus;
            public String VisitingTime;
            public String DoctorCode;
            public String DoctorName;
            public int PatlogType;
            public int BussinesType;
            public String BillCode;//收费记录Id
        }
    }
}
