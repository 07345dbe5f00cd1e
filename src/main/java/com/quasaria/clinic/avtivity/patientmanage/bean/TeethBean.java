/*
 * Carries one entry with a name, tooth labels, a position, a description, a selection flag, image
 * references and a long time value, and is Parcelable so it can be passed between Android
 * components.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeethBean implements Parcelable{
    public String Name;
    public ArrayList<String> tooths;
    public int position;
    public String Description;
    public boolean hasFocus;//选中状态，
    public ArrayList<String> imgs;
    public long time;

    public TeethBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeStringList(this.tooths);
        dest.writeInt(this.position);
        dest.writeString(this.Description);
        // The flag goes out as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.hasFocus ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.imgs);
        dest.writeLong(this.time);
    }

    protected TeethBean(Parcel in) {
        this.Name = in.readString();
        this.tooths = in.createStringArrayList();
        this.position = in.readInt();
        this.Description = in.readString();
        this.hasFocus = in.readByte() != 0;
        this.imgs = in.createStringArrayList();
        this.time = in.readLong();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, including
     * the ones nested in TextCaseProjectBean's Teeths list.
     */
    public static final Parcelable.Creator<TeethBean> CREATOR = new Parcelable.Creator<TeethBean>() {
        @Override
        public TeethBean createFromParcel(Parcel source) {
            return new TeethBean(source);
        }

        @Override
        public TeethBean[] newArray(int size) {
            return new TeethBean[size];
        }
    };
}
