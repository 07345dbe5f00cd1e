/*
 * Holds one page of a charge-sheet search result as plain public fields with no logic. It has the
 * paging counters and then the sheets grouped by date, where each entry pairs a bill with a
 * patient. Nothing here checks that the counters agree with the lists, so callers get the page
 * size and totals exactly as delivered.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import java.util.List;

public class SearchChargeSheetBean {

    public int ItemsPerPage;
    public int CurrentPage;
    public int TotalItems;
    public int TotalPages;
    /**
     * There are two levels of lists. The size of this one is the number of date groups, so
     * counting bills means summing the inner Items of every group.
     */
    public List<ItemsBeanX> Items;

    public static class ItemsBeanX {

        /**
         * Date is kept as text, and nothing here groups or orders by it.
         */
        public String Date;
        public List<ItemsBean> Items;

        public static class ItemsBean {

            /**
             * Neither reference is initialized here, so both stay null until something sets them.
             */
            public BillBean Bill;
            public PatientBean Patient;

            public static class BillBean {

                public String ID;
                public String AmountApp;
                /**
                 * Amounts are doubles, so a value like 0.1 is not exact and sums of them can
                 * differ from the decimal total in the last digits.
                 */
                public double OriginalPrice;
                public double NoDiscountPrice;
                public double ReducedPrice;
                public String ReferrerId;
                public String CreaterCode;
                public String Creater;
                public String CreateTime;
                public double Discount;
                public String Note;
                public String BillCode;
                public int BillType;
                public String LastPayTime;
                public String LastPayee;
                public String PatientID;
                public String PatientName;
                public String ReferrerName;
                public String BillTime;
                public double PaidAmount;
                public double RefundedAmount;
                public int BussinesType;
                public double TotalDiscount;
                public double TotalReducedMoney;
                public String ImportOutID;
                public double ArrearagePrice;
                public String RefundReason;
                public String CancelReason;
                public int PlatformId;
                public int BillStatus;
                public String LastOperator;
                public String LastOperatorCode;
                public String LastOperationTime;
                public String DoctorCode;
                public String DoctorName;
                public String NurseCode;
                public String NurseName;
            }

            public static class PatientBean {

                public String Id;
                public String FirstDate;
                public String HospitalCode;
                public String PatientCode;
                public String PatientName;
                public int Sex;
                public String BirthDate;
                public String Phone;
                public String Tel;
                public String Address;
                public String IntentionDoctorCode;
                public String IntentionDoctorName;
                public boolean IsImportant;
                public String Note;
                public String Image;
                /**
                 * Enabled is a boxed Integer, unlike the int fields around it. It stays null when
                 * unset, and unboxing it then throws NullPointerException.
                 */
                public Integer Enabled;
                public boolean IsArrearage;
                public String FirstDoctor;
                public String FirstDoctorName;
                public String OtherContacts;
                public String Relation;
                public String PatientsWith;
                public String PatientsWithName;
                public String PhoneticCode;
                public int Age;
                public String Area;
                public String City;
                public String Province;
            }
        }
    }
}
