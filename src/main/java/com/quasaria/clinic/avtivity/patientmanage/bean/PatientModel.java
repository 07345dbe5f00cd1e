/*
 * Carries a full patient record, with doctor, membership, sales and contact data, between Android
 * components by implementing Parcelable. writeToParcel flattens each field into a Parcel, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly the same
 * sequence. That sequence is not the declaration order, so any added or moved field must be
 * changed in both methods at the same position. Two nested Parcelable types, AimBean and
 * RelationBean, each hold a code and name pair and are written as typed lists inside the parent.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The no-arg constructor leaves every field null or false, so callers or a mapper fill the public
 * fields directly.
 */
public class PatientModel implements Parcelable {

    public String DoctorName;
    public String DoctorCode;
    public String AimString;
    public String AddDateTime;
    public String TotalConsumption;
    public String TotalRecharge;
    public String Date;
    public String Id;
    public String HospitalCode;
    public String PatientName;
    public String PatientCode;
    /**
     * Boxed Integer and Double fields may be null, unlike the int fields of PatientInfo; they go
     * through writeValue and readValue so a null survives the round trip.
     */
    public Integer PatientKind;
    public Integer Sex;
    public Integer Age;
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
    public String PatientsWith;
    public String PatientsWithName;
    public String Note;
    public String FirstDate;
    public String FirstDoctor;
    public String FirstDoctorName;
    public String QQ;
    public String WeiXin;
    public String PatientType;
    public String PatientTypeName;
    public String MembershipType;
    public String MembershipTypeName;
    public String MemberLevelName;
    public String MembershipCardNumber;
    public String CulturalDegree;
    public String Introducer;
    public String Occupation;
    public String Nationality;
    public String Nation;
    public String NationName;
    public String IDNumber;
    public String SpendingHabits;
    public String Hobbies;
    public String Mail;
    public String SalesPerson;
    public String SalesPersonName;
    public String SalesPersonID;
    public String MemberName;
    /**
     * Plain booleans; each is parcelled as one byte, 1 for true and 0 for false.
     */
    public boolean IsImportant;
    public boolean IsArrearage;
    public Double Rebate;
    public Integer Enabled;

    /**
     * Written with writeTypedList and read with AimBean.CREATOR; the parcel holds no element class
     * name, so the reader must use the matching CREATOR.
     */
    public List<AimBean> Aim;

    /**
     * Written with writeTypedList and read with RelationBean.CREATOR; a null list is written as a
     * length marker that createTypedArrayList turns back into null.
     */
    public List<RelationBean> Relation;
    /**
     * Selection state is parcelled too, so a checked item stays checked after passing through a
     * Parcel.
     */
    public boolean isChecked;//CheckBox是否选中

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here must match the Parcel constructor one for one; a Parcel has no
        // field names, so swapping two writeString calls on one side silently swaps those two
        // values, and a type mismatch shifts every later read.
        dest.writeString(this.DoctorName);
        dest.writeString(this.DoctorCode);
        // Aim is written third, right after the doctor fields, not where it is declared near the
        // end.
        dest.writeTypedList(this.Aim);
        dest.writeString(this.AimString);
        dest.writeString(this.AddDateTime);
        dest.writeString(this.TotalConsumption);
        // isChecked sits between TotalConsumption and TotalRecharge in the stream, far from its
        // declaration.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.TotalRecharge);
        dest.writeString(this.Date);
        dest.writeString(this.Id);
        dest.writeString(this.HospitalCode);
        dest.writeString(this.PatientName);
        dest.writeString(this.PatientCode);
        dest.writeByte(this.IsImportant ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsArrearage ? (byte) 1 : (byte) 0);
        // writeValue writes a type tag before the value, so a null Sex reads back as null while
        // Age 30 reads back as Integer 30.
        dest.writeValue(this.PatientKind);
        dest.writeValue(this.Sex);
        dest.writeValue(this.Age);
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
        // Relation goes in after IntentionDoctorName, and the constructor reads it at the same
        // point.
        dest.writeTypedList(this.Relation);
        dest.writeString(this.PatientsWith);
        dest.writeString(this.PatientsWithName);
        dest.writeString(this.Note);
        dest.writeString(this.FirstDate);
        dest.writeString(this.FirstDoctor);
        dest.writeString(this.FirstDoctorName);
        dest.writeString(this.QQ);
        dest.writeString(this.WeiXin);
        dest.writeString(this.PatientType);
        dest.writeString(this.PatientTypeName);
        dest.writeString(this.MembershipType);
        dest.writeString(this.MembershipTypeName);
        dest.writeString(this.MemberLevelName);
        dest.writeString(this.MembershipCardNumber);
        dest.writeString(this.CulturalDegree);
        dest.writeString(this.Introducer);
        dest.writeString(this.Occupation);
        dest.writeString(this.Nationality);
        dest.writeString(this.Nation);
        dest.writeString(this.NationName);
        dest.writeString(this.IDNumber);
        dest.writeString(this.SpendingHabits);
        dest.writeString(this.Hobbies);
        dest.writeString(this.Mail);
        dest.writeString(this.SalesPerson);
        dest.writeString(this.SalesPersonName);
        dest.writeString(this.SalesPersonID);
        dest.writeString(this.MemberName);
        // Rebate and Enabled close the stream, so they must remain the last two reads.
        dest.writeValue(this.Rebate);
        dest.writeValue(this.Enabled);
    }

    public PatientModel() {
    }

    /**
     * Used only by CREATOR; each read consumes the next value written by writeToParcel, so the
     * order of these statements is the contract.
     */
    protected PatientModel(Parcel in) {
        this.DoctorName = in.readString();
        this.DoctorCode = in.readString();
        // Returns a new ArrayList of AimBean rebuilt from the parcel, or null if a null list was
        // written.
        this.Aim = in.createTypedArrayList(AimBean.CREATOR);
        this.AimString = in.readString();
        this.AddDateTime = in.readString();
        this.TotalConsumption = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 0 or 1.
        this.isChecked = in.readByte() != 0;
        this.TotalRecharge = in.readString();
        this.Date = in.readString();
        this.Id = in.readString();
        this.HospitalCode = in.readString();
        this.PatientName = in.readString();
        this.PatientCode = in.readString();
        this.IsImportant = in.readByte() != 0;
        this.IsArrearage = in.readByte() != 0;
        // readValue returns Object, so each boxed read is cast back to its declared type; the
        // class loader argument lets the parcel resolve the tagged type.
        this.PatientKind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Age = (Integer) in.readValue(Integer.class.getClassLoader());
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
        this.Relation = in.createTypedArrayList(RelationBean.CREATOR);
        this.PatientsWith = in.readString();
        this.PatientsWithName = in.readString();
        this.Note = in.readString();
        this.FirstDate = in.readString();
        this.FirstDoctor = in.readString();
        this.FirstDoctorName = in.readString();
        this.QQ = in.readString();
        this.WeiXin = in.readString();
        this.PatientType = in.readString();
        this.PatientTypeName = in.readString();
        this.MembershipType = in.readString();
        this.MembershipTypeName = in.readString();
        this.MemberLevelName = in.readString();
        this.MembershipCardNumber = in.readString();
        this.CulturalDegree = in.readString();
        this.Introducer = in.readString();
        this.Occupation = in.readString();
        this.Nationality = in.readString();
        this.Nation = in.readString();
        this.NationName = in.readString();
        this.IDNumber = in.readString();
        this.SpendingHabits = in.readString();
        this.Hobbies = in.readString();
        this.Mail = in.readString();
        this.SalesPerson = in.readString();
        this.SalesPersonName = in.readString();
        this.SalesPersonID = in.readString();
        this.MemberName = in.readString();
        // Cast to Double, matching the Double written for Rebate; reading it as Integer would
        // throw a ClassCastException.
        this.Rebate = (Double) in.readValue(Double.class.getClassLoader());
        this.Enabled = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android locates a Parcelable's factory through a static field with exactly the name CREATOR,
     * so this field must keep that name.
     */
    public static final Parcelable.Creator<PatientModel> CREATOR = new Parcelable.Creator<PatientModel>() {
        @Override
        public PatientModel createFromParcel(Parcel source) {
            return new PatientModel(source);
        }

        @Override
        public PatientModel[] newArray(int size) {
            return new PatientModel[size];
        }
    };

    /**
     * Code and name pair for one entry of the Relation list, parcelled as Code then Name.
     */
    public static class RelationBean implements Parcelable {
        public String Code;
        public String Name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Code);
            dest.writeString(this.Name);
        }

        public RelationBean() {
        }

        /**
         * Reads Code then Name, the same order writeToParcel writes them.
         */
        protected RelationBean(Parcel in) {
            this.Code = in.readString();
            this.Name = in.readString();
        }

        public static final Parcelable.Creator<RelationBean> CREATOR = new Parcelable.Creator<RelationBean>() {
            @Override
            public RelationBean createFromParcel(Parcel source) {
                return new RelationBean(source);
            }

            @Override
            public RelationBean[] newArray(int size) {
                return new RelationBean[size];
            }
        };
    }

    /**
     * Same shape as RelationBean but a separate type with its own CREATOR, so Aim and Relation
     * lists cannot be read with each other's factory.
     */
    public static class AimBean implements Parcelable {
        public String Code;
        public String Name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Code);
            dest.writeString(this.Name);
        }

        public AimBean() {
        }

        /**
         * Reads Code then Name, matching writeToParcel.
         */
        protected AimBean(Parcel in) {
            this.Code = in.readString();
            this.Name = in.readString();
        }

        public static final Parcelable.Creator<AimBean> CREATOR = new Parcelable.Creator<AimBean>() {
            @Override
            public AimBean createFromParcel(Parcel source) {
                return new AimBean(source);
            }

            @Override
            public AimBean[] newArray(int size) {
                return new AimBean[size];
            }
        };
    }
}
