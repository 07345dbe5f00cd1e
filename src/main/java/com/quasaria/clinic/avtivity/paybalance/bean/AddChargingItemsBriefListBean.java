/*
 * Holds one charge type row from the plus button, with an entered amount and selection flags, and
 * can travel in a Parcel. writeToParcel and the Parcel constructor handle the same fields in the
 * same order. CREATOR rebuilds instances from that stream.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 点击加号添加
 */

public class AddChargingItemsBriefListBean implements Parcelable {
    /**
     * ItemList : []
     * ID : 001004000000
     * TypeName : 处置费
     * ConnectToGoods : false
     * Sort : 4
     */
    public String ItemList;
    public String ID;
    public String HospitalCode;
    public String TypeName;
    public boolean ConnectToGoods;
    public int Sort;
    /**
     * @varbalueName 输入金额
     */
    public Double money;
    /**
     * @varbalueName 加号-减号确认被选中否则不被需要显示选中图标
     */
    public boolean isChecked;
    /**
     * @varbalueName 回车确认按下后加号需要消失，item需要显示选中图标
     */
    public boolean hasfocus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ItemList);
        dest.writeString(this.ID);
        dest.writeString(this.HospitalCode);
        dest.writeString(this.TypeName);
        dest.writeByte(this.ConnectToGoods ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Sort);
        // money is a boxed Double and may be null, so it is written as a value.
        dest.writeValue(this.money);
        dest.writeByte(this.hasfocus ? (byte) 1 : (byte) 0);
    }

 

    /**
     * This must read fields in exactly the order writeToParcel wrote them. Changing the order on
     * one side only shifts every later field.
     */
    protected AddChargingItemsBriefListBean(Parcel in) {
        this.ItemList = in.readString();
        this.ID = in.readString();
        this.HospitalCode = in.readString();
        this.TypeName = in.readString();
        this.ConnectToGoods = in.readByte() != 0;
        this.Sort = in.readInt();
        // The cast expects readValue to return either a Double or null, which is what
        // writeValue(money) produces.
        this.money = (Double) in.readValue(Double.class.getClassLoader());
        this.hasfocus = in.readByte() != 0;
    }

    public AddChargingItemsBriefListBean() {
    }

    public static final Parcelable.Creator<AddChargingItemsBriefListBean> CREATOR = new Parcelable.Creator<AddChargingItemsBriefListBean>() {
        @Override
        public AddChargingItemsBriefListBean createFromParcel(Parcel source) {
            return new AddChargingItemsBriefListBean(source);
        }

        @Override
        public AddChargingItemsBriefListBean[] newArray(int size) {
            return new AddChargingItemsBriefListBean[size];
        }
    };
}
