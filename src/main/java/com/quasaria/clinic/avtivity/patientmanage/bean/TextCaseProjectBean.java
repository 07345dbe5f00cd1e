/*
 * Holds one selectable entry with its text, a list of TeethBean entries and its focus, selection
 * and change state. It is Parcelable, so it can travel between Android components together with
 * its nested teeth.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TextCaseProjectBean implements Parcelable{
    public String Name;
    public int Code;
    public boolean IsChecked;
    public String context;
    public List<TeethBean> Teeths;
    public boolean HasFocus;//是否获取焦点
    public int SelectedPosition;// 左一
    public boolean IsChanged;


    public TextCaseProjectBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeInt(this.Code);
        dest.writeByte(this.IsChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.context);
        // Each TeethBean is written through its own writeToParcel, so a change to TeethBean's
        // layout also changes this parcel's layout.
        dest.writeTypedList(this.Teeths);
        dest.writeByte(this.HasFocus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SelectedPosition);
        dest.writeByte(this.IsChanged ? (byte) 1 : (byte) 0);
    }

    protected TextCaseProjectBean(Parcel in) {
        this.Name = in.readString();
        this.Code = in.readInt();
        this.IsChecked = in.readByte() != 0;
        this.context = in.readString();
        // Rebuilds the list with TeethBean.CREATOR; this read has to sit between context and
        // HasFocus to match the write order.
        this.Teeths = in.createTypedArrayList(TeethBean.CREATOR);
        this.HasFocus = in.readByte() != 0;
        this.SelectedPosition = in.readInt();
        this.IsChanged = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TextCaseProjectBean> CREATOR = new Parcelable.Creator<TextCaseProjectBean>() {
        @Override
        public TextCaseProjectBean createFromParcel(Parcel source) {
            return new TextCaseProjectBean(source);
        }

        @Override
        public TextCaseProjectBean[] newArray(int size) {
            return new TextCaseProjectBean[size];
        }
    };
}
