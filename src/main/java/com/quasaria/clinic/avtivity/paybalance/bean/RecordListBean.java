/*
 * Carries one payment record (amount, time and payee) together with its list of change entries
 * between Android components by flattening it into a Parcel. Each of the three classes writes its
 * fields in writeToParcel and reads them back in its Parcel constructor, which CREATOR calls. The
 * two orders must stay identical, because Parcel values carry no names and one swapped read shifts
 * every later field. The record's list is written element by element, so ChangeRecoedBean has to
 * stay Parcelable for the round trip to work.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecordListBean implements Parcelable{

    public double PayPrice;
    public String PayTime;
    public String PayeeCode;
    public String PayeeName;
    public List<ChangeRecoedBean> ChangeRecoed;

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.PayPrice);
        dest.writeString(this.PayTime);
        dest.writeString(this.PayeeCode);
        dest.writeString(this.PayeeName);
        // writeList records the size and then each element with its class name, so every entry
        // must be a type a Parcel can write.
        dest.writeList(this.ChangeRecoed);
    }

    public RecordListBean() {
    }

    protected RecordListBean(Parcel in) {
        this.PayPrice = in.readDouble();
        this.PayTime = in.readString();
        this.PayeeCode = in.readString();
        this.PayeeName = in.readString();
        // A fresh list is needed because readList only appends. A null list on the writing side
        // comes back here as an empty list, not as null.
        this.ChangeRecoed = new ArrayList<ChangeRecoedBean>();
        // The class loader lets the Parcel find ChangeRecoedBean.CREATOR when it rebuilds each
        // element.
        in.readList(this.ChangeRecoed, ChangeRecoedBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparceling, and newArray
     * serves typed array reads.
     */
    public static final Parcelable.Creator<RecordListBean> CREATOR = new Parcelable.Creator<RecordListBean>() {
        @Override
        public RecordListBean createFromParcel(Parcel source) {
            return new RecordListBean(source);
        }

        @Override
        public RecordListBean[] newArray(int size) {
            return new RecordListBean[size];
        }
    };

    public static class ChangeRecoedBean implements Parcelable{

        public String ID;
        // not written to the parcel
        public PayChannelSimpleBean PayChannelSimple;
        public int TradeType;
        public double Money;
        public int PayType;
        public String PayTime;
        public String AccountID;
        public String AccountName;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Seven values go out in this order. A copy read back through the constructor below has
         * PayChannelSimple null even when the sender set it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeInt(this.TradeType);
            dest.writeDouble(this.Money);
            dest.writeInt(this.PayType);
            dest.writeString(this.PayTime);
            dest.writeString(this.AccountID);
            dest.writeString(this.AccountName);
        }

        public ChangeRecoedBean() {
        }

        /**
         * Reads in the order writeToParcel wrote: a string, an int, a double, an int, then three
         * strings.
         */
        protected ChangeRecoedBean(Parcel in) {
            this.ID = in.readString();
            this.TradeType = in.readInt();
            this.Money = in.readDouble();
            this.PayType = in.readInt();
            this.PayTime = in.readString();
            this.AccountID = in.readString();
            this.AccountName = in.readString();
        }

        public static final Creator<ChangeRecoedBean> CREATOR = new Creator<ChangeRecoedBean>() {
            @Override
            public ChangeRecoedBean createFromParcel(Parcel source) {
                return new ChangeRecoedBean(source);
            }

            @Override
            public ChangeRecoedBean[] newArray(int size) {
                return new ChangeRecoedBean[size];
            }
        };
    }

    /**
     * Its own write and read orders mirror each other, with an int first and last and four strings
     * between, so it can be parceled by itself.
     */
    public static class PayChannelSimpleBean implements Parcelable{

        public int ID;
        public String HospitalCode;
        public String ChannelName;
        public String HardwareCode;
        public String AccountID;
        public int Type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ID);
            dest.writeString(this.HospitalCode);
            dest.writeString(this.ChannelName);
            dest.writeString(this.HardwareCode);
            dest.writeString(this.AccountID);
            dest.writeInt(this.Type);
        }

        public PayChannelSimpleBean() {
        }

        protected PayChannelSimpleBean(Parcel in) {
            this.ID = in.readInt();
            this.HospitalCode = in.readString();
            this.ChannelName = in.readString();
            this.HardwareCode = in.readString();
            this.AccountID = in.readString();
            this.Type = in.readInt();
        }

        public static final Parcelable.Creator<PayChannelSimpleBean> CREATOR = new Parcelable.Creator<PayChannelSimpleBean>() {
            @Override
            public PayChannelSimpleBean createFromParcel(Parcel source) {
                return new PayChannelSimpleBean(source);
            }

            @Override
            public PayChannelSimpleBean[] newArray(int size) {
                return new PayChannelSimpleBean[size];
            }
        };
    }
}
