/*
 * Holds one page of payment records with paging counters. Each record has patient, account,
 * creator and doctor fields, money, int type codes and a nested summary of the pay channel used.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

public class StatisticsPaymentListBean {

    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String AccountName;
        public String SerialNumber;
        public String PatientName;
        public String CreatorName;
        public int PayType;
        public String AccountID;
        public String PayTime;
        public String Creator;
        public String PatientID;
        public String PatientCode;
        public double Money;
        public String ID;
        public String Notes;
        public String DoctorCode;
        public String DoctorName;
        public int Type;
        public String TypeDescription;
        public String BillCode;
        public String OutID;
        /**
         * Null until assigned; when present it repeats the channel's ID, name and type along with
         * account and hospital codes, next to the record's own AccountID.
         */
        public PayChannelSimpleBean PayChannelSimple;
        public int TradeType;

        public static class PayChannelSimpleBean {

            public int ID;
            public String ChannelName;
            public int Type;
            public String HardwareCode;
            public String AccountID;
            public String HospitalCode;
        }
    }
}
