/*
 * Carries one period's fee summary (amounts, patient counts, unit price, hospital code) plus lists
 * of per-channel and per-charge-type money, and moves it between Android components through a
 * Parcel. writeToParcel and the Parcel constructor form a pair: both handle the same fields in the
 * same order. The nested PayChannelListBean and ChargeItemTypeListBean follow that pattern for
 * their three fields. CREATOR is what Android calls to rebuild an instance, and it hands the work
 * to the Parcel constructor.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MonthlyFeeBean  implements Parcelable {

    public String Date;
    /**
     * 原价
     */
    public double OriginalOriginalPriceChange;
    /**
     * 优惠
     */
    public double DiscountAmountChange;
    /**
     * 减免
     */
    public double ReducedPriceChange;
    /**
     * 实收
     */
    public double PaidAmount;
    /**
     * 实收
     */
    public double RealPaidAmount;
    /**
     *欠费
     */
    public double ArrearageChange;
    public String HospitalCode;
    /**
     * 人次
     */
    public int PatientCount;
    /**
     * 患者数
     */
    public int PatientNumber;
    /**
     * 单价
     */
    public double Price;
    public List<PayChannelListBean> PayChannelList;
    public List<ChargeItemTypeListBean> ChargeItemTypeList;



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the format. The constructor below must read Date, the six doubles,
        // HospitalCode, the two ints, Price and then both lists in exactly this order, or every
        // later field is read from the wrong bytes. A new field has to go at the same position in
        // both places.
        dest.writeString(this.Date);
        dest.writeDouble(this.OriginalOriginalPriceChange);
        dest.writeDouble(this.DiscountAmountChange);
        dest.writeDouble(this.ReducedPriceChange);
        dest.writeDouble(this.PaidAmount);
        dest.writeDouble(this.RealPaidAmount);
        dest.writeDouble(this.ArrearageChange);
        dest.writeString(this.HospitalCode);
        dest.writeInt(this.PatientCount);
        dest.writeInt(this.PatientNumber);
        dest.writeDouble(this.Price);
        // writeList stores each element through Parcel.writeValue, so the nested Parcelable beans
        // are written with their class name and their own writeToParcel; flags is not passed on.
        dest.writeList(this.PayChannelList);
        dest.writeList(this.ChargeItemTypeList);
    }

    /**
     * No-argument constructor for building an instance field by field; both lists stay null until
     * assigned.
     */
    public MonthlyFeeBean() {
    }

    protected MonthlyFeeBean(Parcel in) {
        this.Date = in.readString();
        this.OriginalOriginalPriceChange = in.readDouble();
        this.DiscountAmountChange = in.readDouble();
        this.ReducedPriceChange = in.readDouble();
        this.PaidAmount = in.readDouble();
        this.RealPaidAmount = in.readDouble();
        this.ArrearageChange = in.readDouble();
        this.HospitalCode = in.readString();
        this.PatientCount = in.readInt();
        this.PatientNumber = in.readInt();
        this.Price = in.readDouble();
        // Fresh lists are created before readList fills them, so both lists are non-null after
        // unparcelling; a list that was null when written comes back empty.
        this.PayChannelList = new ArrayList<PayChannelListBean>();
        // The class loader is passed so readList can find the nested bean class recorded in the
        // parcel and use its CREATOR.
        in.readList(this.PayChannelList, PayChannelListBean.class.getClassLoader());
        this.ChargeItemTypeList = new ArrayList<ChargeItemTypeListBean>();
        in.readList(this.ChargeItemTypeList, ChargeItemTypeListBean.class.getClassLoader());
    }

    /**
     * Required static field that Android uses to recreate a MonthlyFeeBean from a Parcel or to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<MonthlyFeeBean> CREATOR = new Parcelable.Creator<MonthlyFeeBean>() {
        @Override
        public MonthlyFeeBean createFromParcel(Parcel source) {
            return new MonthlyFeeBean(source);
        }

        @Override
        public MonthlyFeeBean[] newArray(int size) {
            return new MonthlyFeeBean[size];
        }
    };

    /**
     * One payment channel's money; writeToParcel and the Parcel constructor both use the order ID,
     * ChannelName, Money, and they must stay matched.
     */
    public static class PayChannelListBean implements Parcelable {

        public int ID;
        public String ChannelName;
        public double Money;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ID);
            dest.writeString(this.ChannelName);
            dest.writeDouble(this.Money);
        }

        public PayChannelListBean() {
        }

        protected PayChannelListBean(Parcel in) {
            this.ID = in.readInt();
            this.ChannelName = in.readString();
            this.Money = in.readDouble();
        }

        public static final Parcelable.Creator<PayChannelListBean> CREATOR = new Parcelable.Creator<PayChannelListBean>() {
            @Override
            public PayChannelListBean createFromParcel(Parcel source) {
                return new PayChannelListBean(source);
            }

            @Override
            public PayChannelListBean[] newArray(int size) {
                return new PayChannelListBean[size];
            }
        };
    }

    /**
     * One charge item type's money, parcelled in the order TypeName, ChargeItemTypeID, Money; the
     * reading constructor must follow the same order.
     */
    public static class ChargeItemTypeListBean implements Parcelable {

        public String TypeName;
        public String ChargeItemTypeID;
        public double Money;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.TypeName);
            dest.writeString(this.ChargeItemTypeID);
            dest.writeDouble(this.Money);
        }

        public ChargeItemTypeListBean() {
        }

        protected ChargeItemTypeListBean(Parcel in) {
            this.TypeName = in.readString();
            this.ChargeItemTypeID = in.readString();
            this.Money = in.readDouble();
        }

        public static final Parcelable.Creator<ChargeItemTypeListBean> CREATOR = new Parcelable.Creator<ChargeItemTypeListBean>() {
            @Override
            public ChargeItemTypeListBean createFromParcel(Parcel source) {
                return new ChargeItemTypeListBean(source);
            }

            @Override
            public ChargeItemTypeListBean[] newArray(int size) {
                return new ChargeItemTypeListBean[size];
            }
        };
    }
}
