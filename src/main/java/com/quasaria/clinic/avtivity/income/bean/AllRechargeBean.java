/*
 * Holds one page of recharge records. Each record carries its amounts, timestamps kept as strings,
 * lock and disabled flags, a numeric status, and nested summaries of the patient, the pay channel,
 * the referrer and the operator.
 */
package com.quasaria.clinic.avtivity.income.bean;

import java.util.List;

public class AllRechargeBean {
    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    public static class ItemsBean {
        public String ID;
        public String HospitalCode;
        public String AccountName;
        public String AddDateTime;
        public String LastOperationTime;
        public boolean Locked;
        public boolean Disabled;
        public String PatientID;
        public String PatientName;
        /**
         * Money, FreeMoney and CurrentBalance are plain doubles, so they read as 0 when absent
         * rather than null.
         */
        public double Money;
        public double FreeMoney;
        public double CurrentBalance;
        public String Note;
        public String ReferrerId;
        public String RechargeCode;
        public String CancelReason;
        public String RechargeTime;
        /**
         * Status is a bare integer code; no meaning is defined for its values here.
         */
        public int Status;

        public PatientModelBean PatientModel;
        public PayChannelSimpleBean PayChannelSimple;
        public ReferrerModelBean ReferrerModel;
        public OperatorModelBean OperatorModel;

        public static class PatientModelBean {
            public String Id;
            public String PatientName;
            public String PatientCode;
            public int Age;
            public int Sex;
            public String Image;
            public boolean IsImportant;
            public boolean IsArrearage;
            /**
             * Enabled is a boxed Integer, unlike the primitive fields beside it, so it may be null
             * and needs a check before unboxing.
             */
            public Integer Enabled;

        }

        public static class PayChannelSimpleBean {
            public int ID;
            public String HospitalCode;
            public String ChannelName;
            public String AccountID;
            /**
             * HardwareCode is typed Object, so readers must check or cast its type before use.
             */
            public Object HardwareCode;
            public int Type;

        }

        /**
         * Referrer and operator share the same fields but are kept as separate classes.
         */
        public static class ReferrerModelBean {
            public String WorkerId;
            public String WorkerName;
            public String WorkerCode;
            public String HeadImageUrl;
            public int WorkerType;

        }

        public static class OperatorModelBean {
            public String WorkerId;
            public String WorkerName;
            public String WorkerCode;
            public String HeadImageUrl;
            public int WorkerType;

        }
    }
}
