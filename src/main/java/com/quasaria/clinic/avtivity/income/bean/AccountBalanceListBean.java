/*
 * Holds one page of patient balances. The paging counters describe the position within the full
 * result, and each item carries balance, total recharge, advance consumption and a nested patient
 * profile.
 */
package com.quasaria.clinic.avtivity.income.bean;

import java.util.List;

public class AccountBalanceListBean {

    /**
     * The counters describe the page; Items holds only the entries on this page.
     */
    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;

    public List<ItemsBean> Items;

    public static class ItemsBean {
        public String PatientID;
        public double AdvanceConsumption;
        public double Balance;
        public double TotalRecharge;

        public PatientModelBean PatientModel;

        public static class PatientModelBean {


            public String Id;
            public String PatientName;
            public String PatientCode;
            public int Age;
            public int Sex;
            public String Image;
            public boolean IsImportant;
            public boolean IsArrearage;

        }
    }
}
