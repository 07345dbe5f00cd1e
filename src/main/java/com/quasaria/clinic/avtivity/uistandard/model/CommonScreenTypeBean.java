/*
 * Carries a checked flag, a name and a code between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: flag, then
 * name, then code. A parcel is read back by position, so a mismatch would misread every field.
 */
package com.quasaria.clinic.avtivity.uistandard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonScreenTypeBean implements Parcelable {
    public boolean IsCheck;
    public String Name;
    public int Code;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a single byte, 1 or 0. On reading, any non-zero byte becomes
        // true.
        dest.writeByte(this.IsCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.Name);
        dest.writeInt(this.Code);
    }

    public CommonScreenTypeBean() {
    }

    protected CommonScreenTypeBean(Parcel in) {
        this.IsCheck = in.readByte() != 0;
        this.Name = in.readString();
        this.Code = in.readInt();
    }

    public static final Creator<CommonScreenTypeBean> CREATOR = new Creator<CommonScreenTypeBean>() {
        @Override
        public CommonScreenTypeBean createFromParcel(Parcel source) {
            return new CommonScreenTypeBean(source);
        }

        @Override
        public CommonScreenTypeBean[] newArray(int size) {
            return new CommonScreenTypeBean[size];
        }
    };
}
