/*
 * Parcelable that pairs a hospital's code, name and checked flag with a nested list of
 * WorkerListBean, so the whole group travels through a Parcel in one piece. writeToParcel and the
 * Parcel constructor must keep exactly the same field order, because Parcel reads are positional
 * and reordering one side shifts every later value.
 */
package com.quasaria.clinic.avtivity.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HospitalWorkerListBean implements Parcelable {

    public String HospitalCode;
    public String HospitalName;
    public boolean isChecked;
    public List<WorkerListBean> WorkerList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.HospitalCode);
        dest.writeString(this.HospitalName);
        // The flag is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // writeTypedList stores the list length and then each WorkerListBean through its own
        // writeToParcel; a null list is written as length -1.
        dest.writeTypedList(this.WorkerList);
    }

    public HospitalWorkerListBean() {
    }

    protected HospitalWorkerListBean(Parcel in) {
        this.HospitalCode = in.readString();
        this.HospitalName = in.readString();
        this.isChecked = in.readByte() != 0;
        // Rebuilds the list with WorkerListBean.CREATOR, giving an ArrayList, or null when the
        // writer had a null list.
        this.WorkerList = in.createTypedArrayList(WorkerListBean.CREATOR);
    }

    public static final Parcelable.Creator<HospitalWorkerListBean> CREATOR = new Parcelable.Creator<HospitalWorkerListBean>() {
        @Override
        public HospitalWorkerListBean createFromParcel(Parcel source) {
            return new HospitalWorkerListBean(source);
        }

        @Override
        public HospitalWorkerListBean[] newArray(int size) {
            return new HospitalWorkerListBean[size];
        }
    };
}
