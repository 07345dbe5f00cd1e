/*
 * Holds one page of instalment order rows with the same paging counters as the other list beans;
 * every member is a public field with no logic.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

public class StagingDetailStatisticsListBean {

    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    /**
     * One order row; the rebate rates and values and DownPaymentsScale are stored separately, and
     * none is derived from AmountTotal here.
     */
    public static class ItemsBean {

        public int OrderId;
        public double HospitalMoney;
        public String AddTime;
        public String UpdateTime;
        public String CustomerRealName;
        public double AmountTotal;
        public double CustomerRebateValue;
        public double SupplierRebateValue;
        public double AmountApp;
        public String OrderNo;
        public int ProductId;
        public String ProductName;
        public int InstalmentsNum;
        public double DownPayments;
        public double DownPaymentsScale;
        public String PatientName;
        public double CustomerRebate;
        public double PartnerRebate;
        public double PartnerRebateValue;
    }
}
