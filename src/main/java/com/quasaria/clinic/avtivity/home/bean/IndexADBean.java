/*
 * Parcelable holding a Show flag, Image and Url strings and an int Sign, written and read back in
 * that fixed order.
 */
package com.quasaria.clinic.avtivity.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexADBean implements Parcelable {

    public boolean Show;
    public String Image;
    public String Url;
    public int Sign;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Show is written as byte 1 or 0 and comes back true for any nonzero byte; the reads in
        // the Parcel constructor must stay in this same order.
        dest.writeByte(this.Show ? (byte) 1 : (byte) 0);
        dest.writeString(this.Image);
        dest.writeString(this.Url);
        dest.writeInt(this.Sign);
    }

    public IndexADBean() {
    }

    protected IndexADBean(Parcel in) {
        this.Show = in.readByte() != 0;
        this.Image = in.readString();
        this.Url = in.readString();
        this.Sign = in.readInt();
    }

    /**
     * Android rebuilds single objects and typed arrays of this class from a Parcel through
     * CREATOR, so it must stay public static final under that exact name.
     */
    public static final Parcelable.Creator<IndexADBean> CREATOR = new Parcelable.Creator<IndexADBean>() {
        @Override
        public IndexADBean createFromParcel(Parcel source) {
            return new IndexADBean(source);
        }

        @Override
        public IndexADBean[] newArray(int size) {
            return new IndexADBean[size];
        }
    };
}
