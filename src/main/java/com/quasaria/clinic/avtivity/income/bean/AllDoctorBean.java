/*
 * Parcelable wrapper around a list of ListBean items, so the list can travel in an Intent or
 * Bundle. writeToParcel writes Items with writeList, and the Parcel constructor reads it back into
 * a new ArrayList using ListBean's class loader. The two must stay in step if fields are added.
 */
package com.quasaria.clinic.avtivity.income.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AllDoctorBean implements Parcelable {

    public List<ListBean> Items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList passes each element through Parcel.writeValue, which throws for types it
        // cannot write.
        dest.writeList(this.Items);
    }

    public AllDoctorBean() {
    }

    protected AllDoctorBean(Parcel in) {
        this.Items = new ArrayList<ListBean>();
        // The class loader from ListBean lets readList rebuild elements of that class.
        in.readList(this.Items, ListBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR, which Android uses to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<AllDoctorBean> CREATOR = new Creator<AllDoctorBean>() {
        @Override
        public AllDoctorBean createFromParcel(Parcel source) {
            return new AllDoctorBean(source);
        }

        @Override
        public AllDoctorBean[] newArray(int size) {
            return new AllDoctorBean[size];
        }
    };
}
