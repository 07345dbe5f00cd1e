/*
 * Parcelable carrying three strings, Image, Title and Content, written and read back in that
 * order. Because Parcel reads are positional, the order in writeToParcel and in the Parcel
 * constructor must stay matched, and null strings pass through as null.
 */
package com.quasaria.clinic.avtivity.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemUpdateBean implements Parcelable {

    public String Image;
    public String Title;
    public String Content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Image);
        dest.writeString(this.Title);
        dest.writeString(this.Content);
    }

    public SystemUpdateBean() {
    }

    protected SystemUpdateBean(Parcel in) {
        this.Image = in.readString();
        this.Title = in.readString();
        this.Content = in.readString();
    }

    public static final Parcelable.Creator<SystemUpdateBean> CREATOR = new Parcelable.Creator<SystemUpdateBean>() {
        @Override
        public SystemUpdateBean createFromParcel(Parcel source) {
            return new SystemUpdateBean(source);
        }

        @Override
        public SystemUpdateBean[] newArray(int size) {
            return new SystemUpdateBean[size];
        }
    };
}
