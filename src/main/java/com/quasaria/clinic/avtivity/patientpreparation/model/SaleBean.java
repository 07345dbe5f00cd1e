/*
 * Describes a staff member who can be chosen as the salesperson on a visit record, and lets it
 * travel inside a Parcel. The Parcel constructor reads every field in exactly the order
 * writeToParcel writes it. Adding, removing or reordering a field must therefore be done on both
 * sides together. isChecked, which marks the staff member as selected in a list, is written too,
 * so a selection survives being passed between components.
 */
package com.quasaria.clinic.avtivity.patientpreparation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleBean implements Parcelable {
    public String Id;
    public int UserID;
    public String HospitalCode;
    public String WorkerCode;
    public String WorkerName;
    public int WorkerType;
    public Integer Sex;
    public String BirthDate;
    public Integer Age;
    public String JobTitle;
    public String JobTitleName;
    public String Tel;
    public String GraduateSchool;
    public String Address;
    public String Email;
    public String QQ;
    public int Level;
    public String HeadImageUrl;
    public int WorkerDepart;
    public String WorkerDepartName;
    public String Province;
    public String City;
    public String Area;
    public int AccessState;
    public String EmergencyContact;
    public String EmergencyContactMethod;
    public String CheckTel;
    public boolean IsSalesPerson; //是否业务员，必填
    public List<String> HospitalCodeList; //String ，医院编号（多），必填

    public boolean isChecked;//是否被选中

    public SaleBean() {
    }

    protected SaleBean(Parcel in) {
        this.Id = in.readString();
        this.UserID = in.readInt();
        this.HospitalCode = in.readString();
        this.WorkerCode = in.readString();
        this.WorkerName = in.readString();
        this.WorkerType = in.readInt();
        // Sex and Age are nullable Integers, so they go through writeValue and readValue, which
        // record a type tag and keep a null as null. readInt would have no way to represent an
        // absent value.
        this.Sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.BirthDate = in.readString();
        this.Age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.JobTitle = in.readString();
        this.JobTitleName = in.readString();
        this.Tel = in.readString();
        this.GraduateSchool = in.readString();
        this.Address = in.readString();
        this.Email = in.readString();
        this.QQ = in.readString();
        this.Level = in.readInt();
        this.HeadImageUrl = in.readString();
        this.WorkerDepart = in.readInt();
        this.WorkerDepartName = in.readString();
        this.Province = in.readString();
        this.City = in.readString();
        this.Area = in.readString();
        this.AccessState = in.readInt();
        this.EmergencyContact = in.readString();
        this.EmergencyContactMethod = in.readString();
        this.CheckTel = in.readString();
        // Booleans travel as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true. So IsSalesPerson true becomes 1 and then true again.
        this.IsSalesPerson = in.readByte() != 0;
        // Read back as a new ArrayList of strings built from what writeStringList stored; a null
        // list written stays null.
        this.HospitalCodeList = in.createStringArrayList();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Used by the Android framework, and by RegisterVisitRecordBean's readParcelable, to rebuild
     * instances from a Parcel.
     */
    public static final Creator<SaleBean> CREATOR = new Creator<SaleBean>() {
        @Override
        public SaleBean createFromParcel(Parcel in) {
            return new SaleBean(in);
        }

        @Override
        public SaleBean[] newArray(int size) {
            return new SaleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor above, field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.UserID);
        dest.writeString(this.HospitalCode);
        dest.writeString(this.WorkerCode);
        dest.writeString(this.WorkerName);
        dest.writeInt(this.WorkerType);
        dest.writeValue(this.Sex);
        dest.writeString(this.BirthDate);
        dest.writeValue(this.Age);
        dest.writeString(this.JobTitle);
        dest.writeString(this.JobTitleName);
        dest.writeString(this.Tel);
        dest.writeString(this.GraduateSchool);
        dest.writeString(this.Address);
        dest.writeString(this.Email);
        dest.writeString(this.QQ);
        dest.writeInt(this.Level);
        dest.writeString(this.HeadImageUrl);
        dest.writeInt(this.WorkerDepart);
        dest.writeString(this.WorkerDepartName);
        dest.writeString(this.Province);
        dest.writeString(this.City);
        dest.writeString(this.Area);
        dest.writeInt(this.AccessState);
        dest.writeString(this.EmergencyContact);
        dest.writeString(this.EmergencyContactMethod);
        dest.writeString(this.CheckTel);
        dest.writeByte(this.IsSalesPerson ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.HospitalCodeList);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }
}
