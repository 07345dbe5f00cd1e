/*
 * Holds a selectable case tag as an Android Parcelable. writeToParcel writes Code, Name, Id and
 * the IsChecked flag, and the Parcel constructor reads them back in that same order.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseTagListItemsBean implements Parcelable {


    public String Code;
    public String Name;
    public String Id;
    public boolean IsChecked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        dest.writeString(this.Name);
        dest.writeString(this.Id);
        // Parcel has no boolean write here, so the flag goes out as one byte: 1 for true and 0 for
        // false.
        dest.writeByte(this.IsChecked ? (byte) 1 : (byte) 0);
    }

    public CaseTagListItemsBean() {
    }

    /**
     * Reads must follow the exact order of writeToParcel. A new field has to be added at the same
     * position in both methods, or every value after it is read into the wrong field. Any non-zero
     * byte reads back as true.
     */
    protected CaseTagListItemsBean(Parcel in) {
        this.Code = in.readString();
        this.Name = in.readString();
        this.Id = in.readString();
        this.IsChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CaseTagListItemsBean> CREATOR = new Parcelable.Creator<CaseTagListItemsBean>() {
        @Override
        public CaseTagListItemsBean createFromParcel(Parcel source) {
            return new CaseTagListItemsBean(source);
        }

        @Override
        public CaseTagListItemsBean[] newArray(int size) {
            return new CaseTagListItemsBean[size];
        }
    };
}
