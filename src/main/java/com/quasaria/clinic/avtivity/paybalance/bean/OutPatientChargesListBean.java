/*
 * Models a charges list grouped by date. The top-level Items holds one group per Date string, and
 * each group's Items pairs a bill with its patient. None of these classes are Parcelable. Their
 * Bill and Patient types are separate from the same-named types in ChargingOrderDetailsBean and
 * cannot be assigned to them.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import java.util.List;

public class OutPatientChargesListBean {
    public List<ItemsBeanX> Items;

    public static class ItemsBeanX {
        public String Date;
        public List<ItemsBean> Items;

        public static class ItemsBean {
            public BillBean Bill;
            public PatientBean Patient;

            /**
             * Has the same fields as ChargingOrderDetailsBean.BillBean except RefundReason, so
             * turning one into the other means copying field by field.
             */
            public static class BillBean {
                public String ID;
                public String BillCode;
                public String PatientID;
                public String PatientName;
                public double OriginalPrice;
                public double ReducedPrice;
                public double NoDiscountPrice;
                public double Discount;
                public double TotalDiscount;
                public double TotalReducedMoney;
                public double PaidAmount;
                public double ArrearagePrice;
                public String Note;
                public String DoctorCode;
                public String DoctorName;
                public String NurseCode;
                public String NurseName;
                public String AmountApp;
                public int BussinesType;
                public String ImportOutID;
                public String ReferrerId;
                public String ReferrerName;
                public String BillTime;
                public String LastPayTime;
                public int BillStatus;
                public int BillType;
                public String CancelReason;
                public int PlatformId;
                public String HospitalCode;
                public String LastOperator;
                public String LastOperationTime;
                public String LastPayee;
                public double RefundedAmount;
                public boolean Locked;
            }

            /**
             * Differs from the Parcelable PatientBean: IsImportant and IsArrearage are booleans,
             * PatientsWith is an int, and PhoneticCode and RelationCode are absent.
             */
            public static class PatientBean {
                public String Id;
                public String HospitalCode;
                public String PatientName;
                public String PatientCode;
                public boolean IsImportant;
                public boolean IsArrearage;
                public int Sex;
                public int Age;
                public String BirthDate;
                public String Tel;
                public String Phone;
                public String OtherContacts;
                public String Province;
                public String City;
                public String Area;
                public String Address;
                public String Image;
                public String IntentionDoctorCode;
                public String IntentionDoctorName;
                public String RelationName;
                public int PatientsWith;
                public String PatientsWithName;
                public String Note;
                public String FirstDate;
                public String FirstDoctor;
                public String FirstDoctorName;
                /**
                 * Enabled is an Integer, so it is null when never set, and unboxing it to int then
                 * throws NullPointerException.
                 */
                public Integer Enabled;
            }
        }
    }
}
