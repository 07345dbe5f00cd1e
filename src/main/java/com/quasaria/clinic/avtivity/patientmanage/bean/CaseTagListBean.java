/*
 * Wraps a list of case tags as an Android Parcelable so that it can travel in a Bundle or Intent.
 * writeToParcel writes Items with writeList. The Parcel constructor reads the items back into a
 * fresh ArrayList, using the item class's class loader.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历标签
 */
public class CaseTagListBean  implements Parcelable {

    public List<CaseTagListItemsBean> Items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.Items);
    }

    public CaseTagListBean() {
    }

    protected CaseTagListBean(Parcel in) {
        // The list is created first because readList adds into the list it is given, so that list
        // must exist before the call.
        this.Items = new ArrayList<CaseTagListItemsBean>();
        in.readList(this.Items, CaseTagListItemsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CaseTagListBean> CREATOR = new Parcelable.Creator<CaseTagListBean>() {
        @Override
        public CaseTagListBean createFromParcel(Parcel source) {
            return new CaseTagListBean(source);
        }

        @Override
        public CaseTagListBean[] newArray(int size) {
            return new CaseTagListBean[size];
        }
    };
}
