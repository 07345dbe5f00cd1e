/*
 * Holds one top-level picker entry: the string P shown on the wheel, a second string PC, and its
 * list of City entries. The whole tree can be written to a Parcel and rebuilt from one.
 */
package com.quasaria.clinic.widget.picker.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

import java.util.ArrayList;

/**
 * description：全国省市联动model类
 */
public class AllCity implements IPickerViewData, Parcelable {

    @Override
    public String getPickerViewText() {
        return P;
    }

    public String P;
    public String PC;
    public ArrayList<City> city;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order P, PC, city, and the Parcel constructor reads them back
        // in that same order, so a change on one side breaks the other.
        dest.writeString(this.P);
        dest.writeString(this.PC);
        dest.writeList(this.city);
    }

    public AllCity() {
    }

    protected AllCity(Parcel in) {
        this.P = in.readString();
        this.PC = in.readString();
        // The list is created first because readList adds into an existing list rather than
        // returning a new one.
        this.city = new ArrayList<City>();
        in.readList(this.city, City.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllCity> CREATOR = new Parcelable.Creator<AllCity>() {
        @Override
        public AllCity createFromParcel(Parcel source) {
            return new AllCity(source);
        }

        @Override
        public AllCity[] newArray(int size) {
            return new AllCity[size];
        }
    };
}
