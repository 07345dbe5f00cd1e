/*
 * The wheel shows C. Parcelable is written by hand, with the constructor reading the fields in
 * exactly the order writeToParcel wrote them, so a City can be put into a Bundle or Intent.
 */
package com.quasaria.clinic.widget.picker.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

import java.util.ArrayList;

/**
 * A city of a province: name C, code CC and its districts.
 */
public class City implements IPickerViewData, Parcelable {

    public String C;
    public String CC;
    public ArrayList<District> district;

    /**
     * The wheel shows the city name C.
     */
    @Override
    public String getPickerViewText() {
        return C;
    }

    public City() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: C, CC, district count (-1 for null), then D and DC of each district.
        dest.writeString(this.C);
        dest.writeString(this.CC);
        // Writing -1 for a null list, rather than 0, lets the reading constructor restore null
        // instead of an empty list.
        if (district == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(district.size());
            for (District d : district) {
                // Each district is stored as two strings, D then DC, which is the order the
                // constructor reads them back.
                dest.writeString(d.D);
                dest.writeString(d.DC);
            }
        }
    }

    protected City(Parcel in) {
        this.C = in.readString();
        this.CC = in.readString();
        // A size of -1 leaves district null, while a size of 0 gives an empty list.
        int size = in.readInt();
        if (size >= 0) {
            this.district = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                District d = new District();
                d.D = in.readString();
                d.DC = in.readString();
                this.district.add(d);
            }
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild City objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
