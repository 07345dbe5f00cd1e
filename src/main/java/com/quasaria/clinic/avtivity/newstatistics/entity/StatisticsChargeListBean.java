/*
 * Holds one page of charge records with paging counters. Each record carries bill, patient,
 * operator and amount fields plus nested lists of per-charge-type and per-channel money, all as
 * public fields with no logic.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

/**
 * 收费报表（列表适用）
 */
public class StatisticsChargeListBean {


    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    /**
     * One charge record; Type is an int code with TypeName stored beside it, and nothing here
     * keeps the two consistent.
     */
    public static class ItemsBean {

        // 收费汇总(BillID)
        public String BillID;
        // 收费id PayRecordID
        public int PayRecordID;
        // 门诊收费 Clinic   InPatientCharge 住院收费
        public int Type;
        public String TypeName;
        public String OperaterName;

        public String ChangeTime;

        public String BillCode;
        public String HospitalCode;
        public String PatientCode;
        public String PatientName;
        public String DoctorName;
        // 原价
        public double OriginalOriginalPriceChange;
        public double DiscountAmountChange;
        public double ReducedPriceChange;
        public double PaidAmount;
        public double RealPaidAmount;


        public double ArrearageChange;

        /**
         * Both nested lists stay null until assigned; their element classes have the same fields
         * as the MonthlyFeeBean ones but are not Parcelable.
         */
        public List<ChargeItemTypeListBean> ChargeItemTypeList;
        public static class ChargeItemTypeListBean {
            public String TypeName;
            public String ChargeItemTypeID;
            public double Money;
        }
        public List<PayChannelListBean> PayChannelList;
        public static class PayChannelListBean {

            public int ID;
            public String ChannelName;
            public double Money;
        }
    }
}
