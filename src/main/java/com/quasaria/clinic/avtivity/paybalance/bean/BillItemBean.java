/*
 * Holds one line item of a bill and lets Android pass it through a Parcel, writing and reading its
 * eleven fields in one fixed order.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillItemBean implements Parcelable {
    public String Id;
    public String BillID;
    public String ChargeItemTypeID;
    public String ChargeItemTypeName;
    public String ChargeItemID;
    public String ChargeItemName;
    public String Unit;
    /**
     * Number is kept as a String here, unlike the Number of BillItemModelListBean and
     * BillItemModelListEditBean, so callers must parse it before doing arithmetic.
     */
    public String Number;
    public double OriginalPrice;
    public double ReducedPrice;
    public double Discount;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings and then three doubles. The Parcel constructor must read them back in
     * exactly this order, because a Parcel stores no field names and one swapped read shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.BillID);
        dest.writeString(this.ChargeItemTypeID);
        dest.writeString(this.ChargeItemTypeName);
        dest.writeString(this.ChargeItemID);
        dest.writeString(this.ChargeItemName);
        dest.writeString(this.Unit);
        dest.writeString(this.Number);
        dest.writeDouble(this.OriginalPrice);
        dest.writeDouble(this.ReducedPrice);
        dest.writeDouble(this.Discount);
    }

    /**
     * Leaves the strings null and the prices at 0.0, for callers that fill the public fields
     * directly.
     */
    public BillItemBean() {
    }

    protected BillItemBean(Parcel in) {
        this.Id = in.readString();
        this.BillID = in.readString();
        this.ChargeItemTypeID = in.readString();
        this.ChargeItemTypeName = in.readString();
        this.ChargeItemID = in.readString();
        this.ChargeItemName = in.readString();
        this.Unit = in.readString();
        this.Number = in.readString();
        this.OriginalPrice = in.readDouble();
        this.ReducedPrice = in.readDouble();
        this.Discount = in.readDouble();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances. newArray only allocates
     * an array whose slots are null.
     */
    public static final Creator<BillItemBean> CREATOR = new Creator<BillItemBean>() {
        @Override
        public BillItemBean createFromParcel(Parcel source) {
            return new BillItemBean(source);
        }

        @Override
        public BillItemBean[] newArray(int size) {
            return new BillItemBean[size];
        }
    };
}
