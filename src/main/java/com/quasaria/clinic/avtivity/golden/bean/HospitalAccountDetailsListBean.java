/*
 * Holds one page of hospital account entries, where each entry has a total, a time and its own
 * list of order rows.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class HospitalAccountDetailsListBean {


    public int ItemsPerPage;

    public int TotalItems;

    public int CurrentPage;

    public int TotalPages;

    public List<ItemsBean> Items;

    public static class ItemsBean {

        /**
         * The item's AmountTotal is kept apart from the AmountTotal of each ListBean row; this
         * class does not compute one from the others.
         */
        public double AmountTotal;

        public String AddTime;

        public List<ListBean> List;

        /**
         * OrderId is an int here, and the amounts are doubles.
         */
        public static class ListBean {

            public String PatientName;

            public double AmountTotal;

            public double AmountApp;

            public String OrderSuccessTime;

            public String ProductName;

            public int OrderId;
        }
    }
}
