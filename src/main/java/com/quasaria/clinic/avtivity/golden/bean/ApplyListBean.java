/*
 * Holds one page of apply orders, with the paging counters and a list of ItemsBean rows.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class ApplyListBean {

    public int ItemsPerPage;

    public int TotalItems;

    public int CurrentPage;

    public int TotalPages;

    public List<ItemsBean> Items;

    public static class ItemsBean {

        /**
         * OrderId is an int here, while the detail beans hold it as a String, so moving between
         * them needs a conversion.
         */
        public int OrderId;

        public String ProductName;

        public String PatientCode;

        public String PatientName;

        public double AmountApp;

        public int InstalmentsNum;

        public String PhotoUrl;

        /**
         * OrderSteps is a double in this row, while the detail beans use an int.
         */
        public double OrderSteps;

        public String StepsName;

        public String AddTime;

        public String CustomerRealName;

        public String ProductId;
        public int Status;
        public int OrderStepsStatus;
        public String OrderNo;
    }
}
