/*
 * One charge entry in the chosen list. It holds the item's own fields, its grouping labels,
 * derived totals and UI flags, plus a nested list of member items, each of which may wrap a full
 * charge item. All three levels are Parcelable: each writeToParcel has a matching protected
 * constructor that reads the same sequence back, and a CREATOR that calls it. The outer entry
 * nests its ItemList, and each ItemListBean nests its ChargeItem, so parceling one entry carries
 * the whole tree.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 点击左加号-
 */
public class AddChargingItemsDetailsListItemListBean implements Parcelable {
    /**
     * ID : 39eaa381-769c-4150-8171-5b59dec96c9e
     * GoodsId : 001
     * PhoneticCode : TMTC
     * Unit : 支
     * Name : 脱敏治疗治疗
     * Price : 1
     * ChargeItemTypeID : 7f1d222d-7b8d-4c67-86ab-c8418e819615
     * Sort : 126
     * TypeCode : 126
     * ConnectToGoods : false
     * Note :
     */

    public String ID;
    public String GoodsId;
    public String PhoneticCode;
    public String Unit;
    public String Name;
    public double Price;
    public String ChargeItemTypeID;
    public int Sort;
    /**
     * long to hold type codes beyond the int range, matching TypeListBean.TypeCode.
     */
    public long TypeCode;
    public boolean ConnectToGoods;
    public String Note;
    public String HospitalCode;
    public String TypeName;

    /**
     * @varbalueName 1-> 一级type(西药 中草药)的处方类， 2-> 二级type（普通组合）的处方类， 3-> 二级type（处方组合）的处方类,
     * 4-> 代表无分组情况的时候的处方类, 5-> 最小单位的条目，数量为1
     */
    public String GroupName;
    public String SecondGroupName;
    /**
     * @varbalueName 分割一二级成员，顺序保证下，BriefView 可复用
     */
    public boolean isGroup;
    /**
     * Member items of this entry. They are parceled with writeList and read back into a new
     * ArrayList, so null never comes back from a Parcel.
     */
    public List<ItemListBean> ItemList;

    /**
     * A member item: GroupID and Number tie it to a group and give its count, and ChargeItem may
     * carry the full charge record.
     */
    public static class ItemListBean implements Parcelable {
        public int GroupID;
        public String ID;
        public String ChargeItemID;
        public int Sort;
        public String HospitalCode;
        public int    Number;
        public long   TypeCode;
        public String PhoneticCode;
        public String ChargeItemTypeID;
        public double Price;
        public String Note;
        public boolean ConnectToGoods;
        public String GoodsId;
        /**
         * ID : becf3376-1afb-4878-909f-912b3b038960
         * Unit : 次
         * TypeCode : 82
         * GoodsId :
         * Name : CT-X线
         * Price : 200
         * PhoneticCode : CT
         * Sort : 82
         * ConnectToGoods : false
         * Note :
         */

        public ChargeItemBean ChargeItem;
        /**
         * Unit and Name are declared after ChargeItem, but writeToParcel places them earlier in
         * the stream; only the write and read order matters.
         */
        public String         Unit;
        public String         Name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.HospitalCode);
            dest.writeLong(this.TypeCode);
            dest.writeString(this.Name);
            dest.writeString(this.PhoneticCode);
            dest.writeString(this.ChargeItemTypeID);
            dest.writeString(this.ChargeItemID);
            dest.writeString(this.Unit);
            dest.writeDouble(this.Price);
            dest.writeString(this.Note);
            dest.writeByte(this.ConnectToGoods ? (byte) 1 : (byte) 0);
            dest.writeString(this.GoodsId);
            dest.writeInt(this.Sort);
            dest.writeInt(this.GroupID);
            dest.writeInt(this.Number);
            // writeParcelable records the class name before the fields and handles a null
            // ChargeItem, so a missing charge record survives the round trip as null.
            dest.writeParcelable(this.ChargeItem, flags);
        }

        public ItemListBean() {
        }

        /**
         * Must read in the same order as writeToParcel above: ID, HospitalCode, TypeCode, Name,
         * PhoneticCode, ChargeItemTypeID, ChargeItemID, Unit, Price, Note, ConnectToGoods,
         * GoodsId, Sort, GroupID, Number, ChargeItem.
         */
        protected ItemListBean(Parcel in) {
            this.ID = in.readString();
            this.HospitalCode = in.readString();
            this.TypeCode = in.readLong();
            this.Name = in.readString();
            this.PhoneticCode = in.readString();
            this.ChargeItemTypeID = in.readString();
            this.ChargeItemID = in.readString();
            this.Unit = in.readString();
            this.Price = in.readDouble();
            this.Note = in.readString();
            this.ConnectToGoods = in.readByte() != 0;
            this.GoodsId = in.readString();
            this.Sort = in.readInt();
            this.GroupID = in.readInt();
            this.Number = in.readInt();
            // The class loader lets readParcelable find ChargeItemBean's CREATOR from the class
            // name that writeParcelable recorded.
            this.ChargeItem = in.readParcelable(ChargeItemBean.class.getClassLoader());
        }

        public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
            @Override
            public ItemListBean createFromParcel(Parcel source) {
                return new ItemListBean(source);
            }

            @Override
            public ItemListBean[] newArray(int size) {
                return new ItemListBean[size];
            }
        };

        /**
         * The full charge record for a member item. It has no ChargeItemTypeID, unlike the entry
         * and member levels.
         */
        public static class ChargeItemBean implements Parcelable {
            public String  ID;
            public String  HospitalCode;
            public long    TypeCode;

            public String  Name;
            public String  PhoneticCode;
            public String  Unit;
            public double  Price;

            public String  Note;
            public boolean ConnectToGoods;
            public String  GoodsId;
            public int     Sort;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ID);
                dest.writeString(this.HospitalCode);
                dest.writeLong(this.TypeCode);
                dest.writeString(this.Name);
                dest.writeString(this.PhoneticCode);
                dest.writeString(this.Unit);
                dest.writeDouble(this.Price);
                dest.writeString(this.Note);
                dest.writeByte(this.ConnectToGoods ? (byte) 1 : (byte) 0);
                dest.writeString(this.GoodsId);
                dest.writeInt(this.Sort);
            }

            public ChargeItemBean() {
            }

            /**
             * Reads back exactly the eleven values writeToParcel wrote, in the same order.
             */
            protected ChargeItemBean(Parcel in) {
                this.ID = in.readString();
                this.HospitalCode = in.readString();
                this.TypeCode = in.readLong();
                this.Name = in.readString();
                this.PhoneticCode = in.readString();
                this.Unit = in.readString();
                this.Price = in.readDouble();
                this.Note = in.readString();
                this.ConnectToGoods = in.readByte() != 0;
                this.GoodsId = in.readString();
                this.Sort = in.readInt();
            }

            public static final Creator<ChargeItemBean> CREATOR = new Creator<ChargeItemBean>() {
                @Override
                public ChargeItemBean createFromParcel(Parcel source) {
                    return new ChargeItemBean(source);
                }

                @Override
                public ChargeItemBean[] newArray(int size) {
                    return new ChargeItemBean[size];
                }
            };
        }
    }

    /**
     * @varbalueName 是否被选中&是否需要闭合图标
     */
    public boolean isOpen;
    /**
     * @varbalueName 折扣
     */
    public double  discount;
    /**
     * @varbalueName 统计后的总计
     */
    public double  TotalPrice;
    /**
     * @varbalueName 一级分组下面的以及自身的总计数量（倍数）
     */
    public int     TotalNumber;
    /**
     * @varbalueName 监听之前的item当前需有修改状态(-点击标记)
     */
    public String  StickName;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The stream starts with Price and does not follow field declaration order. Any field added
     * here must be read at the same position in the Parcel constructor, or every later value is
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.Price);
        dest.writeString(this.ID);
        dest.writeString(this.HospitalCode);
        dest.writeLong(this.TypeCode);
        dest.writeString(this.Name);
        dest.writeString(this.PhoneticCode);
        dest.writeString(this.Unit);
        dest.writeString(this.Note);
        dest.writeDouble(this.TotalPrice);
        dest.writeByte(this.ConnectToGoods ? (byte) 1 : (byte) 0);
        dest.writeString(this.GoodsId);
        dest.writeInt(this.Sort);
        dest.writeString(this.TypeName);
        dest.writeByte(this.isGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.GroupName);
        dest.writeString(this.SecondGroupName);
        dest.writeString(this.StickName);
        // writeList writes each member with its class name, which is why the reader passes
        // ItemListBean's class loader.
        dest.writeList(this.ItemList);
        dest.writeInt(this.TotalNumber);
        dest.writeString(this.ChargeItemTypeID);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.discount);
    }

    public AddChargingItemsDetailsListItemListBean() {
    }

    /**
     * Mirror of writeToParcel: Price first and discount last, with ItemList read between StickName
     * and TotalNumber.
     */
    protected AddChargingItemsDetailsListItemListBean(Parcel in) {
        this.Price = in.readDouble();
        this.ID = in.readString();
        this.HospitalCode = in.readString();
        this.TypeCode = in.readLong();
        this.Name = in.readString();
        this.PhoneticCode = in.readString();
        this.Unit = in.readString();
        this.Note = in.readString();
        this.TotalPrice = in.readDouble();
        this.ConnectToGoods = in.readByte() != 0;
        this.GoodsId = in.readString();
        this.Sort = in.readInt();
        this.TypeName = in.readString();
        this.isGroup = in.readByte() != 0;
        this.GroupName = in.readString();
        this.SecondGroupName = in.readString();
        this.StickName = in.readString();
        // A fresh list is made before readList fills it, so an ItemList written as null comes back
        // as an empty list.
        this.ItemList = new ArrayList<ItemListBean>();
        in.readList(this.ItemList, ItemListBean.class.getClassLoader());
        this.TotalNumber = in.readInt();
        this.ChargeItemTypeID = in.readString();
        this.isOpen = in.readByte() != 0;
        this.discount = in.readDouble();
    }

    public static final Creator<AddChargingItemsDetailsListItemListBean> CREATOR = new Creator<AddChargingItemsDetailsListItemListBean>() {
        @Override
        public AddChargingItemsDetailsListItemListBean createFromParcel(Parcel source) {
            return new AddChargingItemsDetailsListItemListBean(source);
        }

        @Override
        public AddChargingItemsDetailsListItemListBean[] newArray(int size) {
            return new AddChargingItemsDetailsListItemListBean[size];
        }
    };
}
