/*
 * Groups the details of one charging order and makes the group Parcelable: a bill, its patient, a
 * payment record, the bill's line items and a record list. Each nested bean writes its fields to a
 * Parcel in a fixed sequence and reads them back in the same sequence through a protected
 * constructor, and a static CREATOR rebuilds it. The outer writeToParcel hands Bill, Patient and
 * the item list to their own parcel code, so any change to a nested field list must be made in
 * both its write and its read method.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChargingOrderDetailsBean implements Parcelable {

    /**
     * Bill and Patient go through writeParcelable. It records the class name before the content
     * and also accepts null, so either one may be left unset.
     */
    public BillBean Bill;
    public PatientBean Patient;
    public RealPayRecordDetailBean RealPayRecordDetail;
    /**
     * BillItem is written as a typed list: a size, then each element's own fields with no class
     * names. Reading it back depends on BillItemBean.CREATOR.
     */
    public ArrayList<BillItemBean> BillItem;
    /**
     * RecordList goes through writeList, which tags each element with its value type, so every
     * element must be something a Parcel can write on its own.
     */
    public ArrayList<RecordListBean> RecordList;

    @Override
    public int describeContents() {
        return 0;
    }

    // RealPayRecordDetail is not written to the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Bill, flags);
        dest.writeParcelable(this.Patient, flags);
        dest.writeTypedList(this.BillItem);
        // A null BillItem is read back as null, but a null RecordList comes back as an empty list.
        // This is because readList only adds the counted elements to the list the constructor
        // creates.
        dest.writeList(this.RecordList);
    }

    public ChargingOrderDetailsBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: Bill, Patient, BillItem, RecordList.
     * RealPayRecordDetail stays null on any instance rebuilt here.
     */
    protected ChargingOrderDetailsBean(Parcel in) {
        // Each nested bean's class loader is passed so that the class name recorded by
        // writeParcelable can be resolved.
        this.Bill = in.readParcelable(BillBean.class.getClassLoader());
        this.Patient = in.readParcelable(PatientBean.class.getClassLoader());
        this.BillItem = in.createTypedArrayList(BillItemBean.CREATOR);
        // readList fills a list it is given instead of returning one, so an empty list is created
        // first.
        this.RecordList = new ArrayList<RecordListBean>();
        in.readList(this.RecordList, RecordListBean.class.getClassLoader());
    }

    public static final Creator<ChargingOrderDetailsBean> CREATOR = new Creator<ChargingOrderDetailsBean>() {
        @Override
        public ChargingOrderDetailsBean createFromParcel(Parcel source) {
            return new ChargingOrderDetailsBean(source);
        }

        @Override
        public ChargingOrderDetailsBean[] newArray(int size) {
            return new ChargingOrderDetailsBean[size];
        }
    };

    /**
     * Describes one payment record of the bill: amount, channel ID, type, state, and who added or
     * edited it and when, with the date-times kept as strings.
     */
    public static class RealPayRecordDetailBean implements Parcelable {
        public int ID;
        public String HospitalCode;
        public String BillID;
        public double Money;
        public int PayChannelID;
        public String PayDetail;
        public int Type;
        public int State;
        public String AddUser;
        public String AddDateTime;
        public String EditUser;
        public String EditDateTime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes twelve values in declaration order: ints, strings and the Money double. The
            // Parcel constructor below reads the same values in the same order.
            dest.writeInt(this.ID);
            dest.writeString(this.HospitalCode);
            dest.writeString(this.BillID);
            dest.writeDouble(this.Money);
            dest.writeInt(this.PayChannelID);
            dest.writeString(this.PayDetail);
            dest.writeInt(this.Type);
            dest.writeInt(this.State);
            dest.writeString(this.AddUser);
            dest.writeString(this.AddDateTime);
            dest.writeString(this.EditUser);
            dest.writeString(this.EditDateTime);
        }

        public RealPayRecordDetailBean() {
        }

        protected RealPayRecordDetailBean(Parcel in) {
            this.ID = in.readInt();
            this.HospitalCode = in.readString();
            this.BillID = in.readString();
            // Money is the only double in this bean. Reading it with readInt or readString here
            // would shift every field that follows.
            this.Money=in.readDouble();
            this.PayChannelID = in.readInt();
            this.PayDetail = in.readString();
            this.Type = in.readInt();
            this.State = in.readInt();
            this.AddUser = in.readString();
            this.AddDateTime = in.readString();
            this.EditUser = in.readString();
            this.EditDateTime = in.readString();
        }

        public static final Creator<RealPayRecordDetailBean> CREATOR = new Creator<RealPayRecordDetailBean>() {
            @Override
            public RealPayRecordDetailBean createFromParcel(Parcel source) {
                return new RealPayRecordDetailBean(source);
            }

            @Override
            public RealPayRecordDetailBean[] newArray(int size) {
                return new RealPayRecordDetailBean[size];
            }
        };
    }

    /**
     * Holds patient details as carried with an order: contact data, address parts, intended
     * doctor, relation and first-visit data, mostly as strings.
     */
    public static class PatientBean implements Parcelable {
        public Integer Enabled;
        public String Id;
        public String HospitalCode;
        public String PatientName;
        public String PatientCode;
        /**
         * IsImportant and IsArrearage are strings here, whereas OutPatientChargesListBean's
         * PatientBean holds them as booleans.
         */
        public String IsImportant;
        public String IsArrearage;
        public int Sex;
        public int Age;
        public String BirthDate;
        public String Tel;
        public String Phone;
        public String PhoneticCode;
        public String OtherContacts;
        public String Province;
        public String City;
        public String Area;
        public String Address;
        public String Image;
        public String IntentionDoctorCode;
        public String IntentionDoctorName;
        public String RelationCode;
        public String RelationName;
        public String PatientsWith;
        public String PatientsWithName;
        public String Note;
        public String FirstDate;
        public String FirstDoctor;
        public String FirstDoctorName;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 28 values: six strings from Id to IsArrearage, then Sex and Age as ints, then
         * twenty strings from BirthDate to FirstDoctorName. The constructor below must keep this
         * exact sequence; for example, reading Sex with readString would misalign all twenty later
         * strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.HospitalCode);
            dest.writeString(this.PatientName);
            dest.writeString(this.PatientCode);
            dest.writeString(this.IsImportant);
            dest.writeString(this.IsArrearage);
            dest.writeInt(this.Sex);
            dest.writeInt(this.Age);
            dest.writeString(this.BirthDate);
            dest.writeString(this.Tel);
            dest.writeString(this.Phone);
            dest.writeString(this.PhoneticCode);
            dest.writeString(this.OtherContacts);
            dest.writeString(this.Province);
            dest.writeString(this.City);
            dest.writeString(this.Area);
            dest.writeString(this.Address);
            dest.writeString(this.Image);
            dest.writeString(this.IntentionDoctorCode);
            dest.writeString(this.IntentionDoctorName);
            dest.writeString(this.RelationCode);
            dest.writeString(this.RelationName);
            dest.writeString(this.PatientsWith);
            dest.writeString(this.PatientsWithName);
            dest.writeString(this.Note);
            dest.writeString(this.FirstDate);
            dest.writeString(this.FirstDoctor);
            dest.writeString(this.FirstDoctorName);
        }

        public PatientBean() {
        }

        protected PatientBean(Parcel in) {
            this.Id = in.readString();
            this.HospitalCode = in.readString();
            this.PatientName = in.readString();
            this.PatientCode = in.readString();
            this.IsImportant = in.readString();
            this.IsArrearage = in.readString();
            this.Sex = in.readInt();
            this.Age = in.readInt();
            this.BirthDate = in.readString();
            this.Tel = in.readString();
            this.Phone = in.readString();
            this.PhoneticCode = in.readString();
            this.OtherContacts = in.readString();
            this.Province = in.readString();
            this.City = in.readString();
            this.Area = in.readString();
            this.Address = in.readString();
            this.Image = in.readString();
            this.IntentionDoctorCode = in.readString();
            this.IntentionDoctorName = in.readString();
            this.RelationCode = in.readString();
            this.RelationName = in.readString();
            this.PatientsWith = in.readString();
            this.PatientsWithName = in.readString();
            this.Note = in.readString();
            this.FirstDate = in.readString();
            this.FirstDoctor = in.readString();
            this.FirstDoctorName = in.readString();
        }

        public static final Creator<PatientBean> CREATOR = new Creator<PatientBean>() {
            @Override
            public PatientBean createFromParcel(Parcel source) {
                return new PatientBean(source);
            }

            @Override
            public PatientBean[] newArray(int size) {
                return new PatientBean[size];
            }
        };
    }

    /**
     * Holds the bill header: codes, patient link, price figures as doubles, staff codes and names,
     * status and type codes, and audit fields, with times kept as strings.
     */
    public static class BillBean implements Parcelable {
        public String ID;
        public String BillCode;
        public String PatientID;
        public String PatientName;
        /**
         * The amounts are doubles, so sums of them carry binary floating-point rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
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
        public String RefundReason;
        public double RefundedAmount;
        public boolean Locked;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 34 values in this order: four strings, eight doubles from OriginalPrice to
         * ArrearagePrice, six strings, the BussinesType int, five strings, the BillStatus and
         * BillType ints, CancelReason, PlatformId, five strings ending with RefundReason, and
         * finally RefundedAmount. The read constructor mirrors this, so a new field must go at the
         * same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.BillCode);
            dest.writeString(this.PatientID);
            dest.writeString(this.PatientName);
            dest.writeDouble(this.OriginalPrice);
            dest.writeDouble(this.ReducedPrice);
            dest.writeDouble(this.NoDiscountPrice);
            dest.writeDouble(this.Discount);
            dest.writeDouble(this.TotalDiscount);
            dest.writeDouble(this.TotalReducedMoney);
            dest.writeDouble(this.PaidAmount);
            dest.writeDouble(this.ArrearagePrice);
            dest.writeString(this.Note);
            dest.writeString(this.DoctorCode);
            dest.writeString(this.DoctorName);
            dest.writeString(this.NurseCode);
            dest.writeString(this.NurseName);
            dest.writeString(this.AmountApp);
            dest.writeInt(this.BussinesType);
            dest.writeString(this.ImportOutID);
            dest.writeString(this.ReferrerId);
            dest.writeString(this.ReferrerName);
            dest.writeString(this.BillTime);
            dest.writeString(this.LastPayTime);
            dest.writeInt(this.BillStatus);
            dest.writeInt(this.BillType);
            dest.writeString(this.CancelReason);
            dest.writeInt(this.PlatformId);
            dest.writeString(this.HospitalCode);
            dest.writeString(this.LastOperator);
            dest.writeString(this.LastOperationTime);
            dest.writeString(this.LastPayee);
            dest.writeString(this.RefundReason);
            dest.writeDouble(this.RefundedAmount);
        }

        public BillBean() {
        }

        protected BillBean(Parcel in) {
            this.ID = in.readString();
            this.BillCode = in.readString();
            this.PatientID = in.readString();
            this.PatientName = in.readString();
            this.OriginalPrice = in.readDouble();
            this.ReducedPrice = in.readDouble();
            this.NoDiscountPrice = in.readDouble();
            this.Discount = in.readDouble();
            this.TotalDiscount = in.readDouble();
            this.TotalReducedMoney = in.readDouble();
            this.PaidAmount = in.readDouble();
            this.ArrearagePrice = in.readDouble();
            this.Note = in.readString();
            this.DoctorCode = in.readString();
            this.DoctorName = in.readString();
            this.NurseCode = in.readString();
            this.NurseName = in.readString();
            this.AmountApp = in.readString();
            this.BussinesType = in.readInt();
            this.ImportOutID = in.readString();
            this.ReferrerId = in.readString();
            this.ReferrerName = in.readString();
            this.BillTime = in.readString();
            this.LastPayTime = in.readString();
            this.BillStatus = in.readInt();
            this.BillType = in.readInt();
            this.CancelReason = in.readString();
            this.PlatformId = in.readInt();
            this.HospitalCode = in.readString();
            this.LastOperator = in.readString();
            this.LastOperationTime = in.readString();
            this.LastPayee = in.readString();
            this.RefundReason = in.readString();
            this.RefundedAmount = in.readDouble();
        }

        /**
         * readParcelable finds this CREATOR by reflection through the class name that
         * writeParcelable recorded, so each nested Parcelable bean needs its own.
         */
        public static final Creator<BillBean> CREATOR = new Creator<BillBean>() {
            @Override
            public BillBean createFromParcel(Parcel source) {
                return new BillBean(source);
            }

            @Override
            public BillBean[] newArray(int size) {
                return new BillBean[size];
            }
        };
    }
}
