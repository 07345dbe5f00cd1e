/*
 * Holds one page of bills, where each item pairs a PatientBean with a BillBean. The paging
 * counters sit at the top level, and the nested classes carry the patient profile and the bill
 * amounts, statuses and operator fields. Both nested classes are static, so they can be created
 * without an outer instance.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class BillListBean {

    public int ItemsPerPage;

    public int TotalItems;

    public int CurrentPage;

    public int TotalPages;

    public List<ItemsBean> Items;

    /**
     * Patient and Bill are separate references and either one may be null on its own, so code
     * reading an item should check both.
     */
    public static class ItemsBean {

        public PatientBean Patient;

        public BillBean Bill;

        public static class PatientBean {

            public String Id;
            public String PatientCode;
            public String PatientName;
            public int Sex;
            public int Age;
            public String HospitalCode;
            public String FirstDate;
            public String FirstDoctorName;
            public String FirstDoctor;
            public String IntentionDoctorCode;
            public String IntentionDoctorName;
            public String Phone;
            public String Area;
            public String Province;
            public String City;
            public String Address;
            public String Tel;
            public String Relation;
            public String Image;
            public String Note;
            public boolean IsImportant;
            public String OtherContacts;
            public String PatientsWith;
            public String PatientsWithName;
            public boolean IsArrearage;
            public String PhoneticCode;
            public String BirthDate;
        }

        /**
         * Amounts use three types here: Strings such as Discount and RefundedAmount, the int
         * PaidAmount, and doubles such as OriginalPrice, ReducedPrice and ArrearagePrice.
         */
        public static class BillBean {
            public int BussinesType;
            public int PlatformId;
            public String BillCode;
            public int BillType;
            public int BillStatus;
            public String NoDiscountPrice;
            public String Discount;
            public String TotalDiscount;
            public String TotalReducedMoney;
            public String BillTime;
            public String LastPayTime;
            public String LastPayee;
            /**
             * PaidAmount is an int, so it cannot hold a fractional amount, unlike the double price
             * fields below it.
             */
            public int PaidAmount;
            public String LastOperatorCode;
            public String LastOperator;
            public String LastOperationTime;
            public String Creater;
            public String CreateTime;
            public String PatientID;
            public String PatientName;
            public String DoctorCode;
            public String DoctorName;
            public String RefundReason;
            public String RefundedAmount;
            public String Note;
            public String AmountApp;
            public String ReferrerId;
            public String ReferrerName;
            public String ImportOutID;
            public String NurseCode;
            public String NurseName;
            /**
             * ID is the bill's own identifier and is separate from PatientID, which points to the
             * patient.
             */
            public String ID;
            public double OriginalPrice;
            public double ReducedPrice;
            public String CancelReason;
            public double ArrearagePrice;

        }
    }
}
