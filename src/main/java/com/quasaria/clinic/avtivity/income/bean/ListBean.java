/*
 * Carries one worker between screens. It has plain public fields and a no-arg constructor for
 * filling by name. Its Parcelable methods write the fields in a fixed order and read them back in
 * that same order.
 */
package com.quasaria.clinic.avtivity.income.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One worker of /Worker/WorkerList (the Items of AllDoctorBean). isChecked is local: the row
 * picked in a doctor or referrer list. Parcelable, so picked workers travel in an Intent.
 */
public class ListBean implements Parcelable {
    public String WorkerCode;
    public String WorkerName;
    public String WorkerId;
    public String HeadImageUrl;
    public String HospitalCode;
    public int WorkerType;
    public boolean isChecked;

    public ListBean() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later field is read shifted.
     */
    protected ListBean(Parcel in) {
        this.WorkerCode = in.readString();
        this.WorkerName = in.readString();
        this.WorkerId = in.readString();
        this.HeadImageUrl = in.readString();
        this.HospitalCode = in.readString();
        this.WorkerType = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        this.isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.WorkerCode);
        dest.writeString(this.WorkerName);
        dest.writeString(this.WorkerId);
        dest.writeString(this.HeadImageUrl);
        dest.writeString(this.HospitalCode);
        dest.writeInt(this.WorkerType);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Parcelable needs this to rebuild instances. newArray lets the platform create typed arrays
     * of this class.
     */
    public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
        @Override
        public ListBean createFromParcel(Parcel source) {
            return new ListBean(source);
        }

        @Override
        public ListBean[] newArray(int size) {
            return new ListBean[size];
        }
    };
}
