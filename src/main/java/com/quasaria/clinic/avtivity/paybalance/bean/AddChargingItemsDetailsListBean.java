/*
 * Parcelable container for the chosen charge items, split into a group list and two type lists.
 * Each type groups its own AddChargingItemsDetailsListItemListBean entries. Both classes write
 * fields to a Parcel in a fixed order and read them back in that same order through their
 * protected constructors. CREATOR builds instances from the stream.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 点击右填写数量和价格使用以及右侧显示
 */
public class AddChargingItemsDetailsListBean implements Parcelable {

    /**
     * GroupList : []
     * TypeList0 : [{"ItemList":[{"ChargeItemTypeID":"52","DoctorSuggestText":"100","Flag":"1","ID":"536053839928287312","Name":"彩超","Number":1,"Price":100,"PriceBookPrice":100,"RelatedList":"[]","Unit":"次","YYPrice":100}],"TypeCode":560281273335426657,"TypeName":"组合单"}]
     * TypeList1 : [{"ItemList":[],"TypeCode":216,"TypeName":"西药"}]
     */

    public List<AddChargingItemsDetailsListItemListBean> GroupList;
    /**
     * TypeList0 and TypeList1 use the same TypeListBean, so they parcel the same way.
     */
    public List<TypeListBean> TypeList0;
    public List<TypeListBean> TypeList1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // GroupList is written as a typed list with no class names, while the two type lists use
        // writeList, which writes a type marker per element. Each side must be read in the
        // matching style.
        dest.writeTypedList(this.GroupList);
        dest.writeList(this.TypeList0);
        dest.writeList(this.TypeList1);
    }

    public AddChargingItemsDetailsListBean() {
    }

    protected AddChargingItemsDetailsListBean(Parcel in) {
        // A null GroupList was written as a -1 count, and createTypedArrayList turns that back
        // into null.
        this.GroupList = in.createTypedArrayList(AddChargingItemsDetailsListItemListBean.CREATOR);
        // The type lists are read into fresh ArrayLists, so a list written as null comes back
        // empty rather than null.
        this.TypeList0 = new ArrayList<TypeListBean>();
        in.readList(this.TypeList0, TypeListBean.class.getClassLoader());
        this.TypeList1 = new ArrayList<TypeListBean>();
        in.readList(this.TypeList1, TypeListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddChargingItemsDetailsListBean> CREATOR = new Parcelable.Creator<AddChargingItemsDetailsListBean>() {
        @Override
        public AddChargingItemsDetailsListBean createFromParcel(Parcel source) {
            return new AddChargingItemsDetailsListBean(source);
        }

        @Override
        public AddChargingItemsDetailsListBean[] newArray(int size) {
            return new AddChargingItemsDetailsListBean[size];
        }
    };

    public static class TypeListBean implements Parcelable {
        /**
         * ID : 7f1d222d-7b8d-4c67-86ab-c8418e819615
         * TypeCode : 126
         * TypeName : 患者教育
         * ConnectToGoods : false
         * Sort : 126
         */

        public String ID;
        public String HospitalCode;
        /**
         * long, because type codes in this data can exceed the int range, as in the sample
         * TypeCode above.
         */
        public long TypeCode;
        public String TypeName;
        public boolean ConnectToGoods;
        public int Sort;
        public List<AddChargingItemsDetailsListItemListBean> ItemList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.HospitalCode);
            dest.writeLong(this.TypeCode);
            dest.writeString(this.TypeName);
            dest.writeByte(this.ConnectToGoods ? (byte) 1 : (byte) 0);
            dest.writeInt(this.Sort);
            dest.writeTypedList(this.ItemList);
        }

        public TypeListBean() {
        }

        /**
         * Reads in the exact order writeToParcel wrote: ID, HospitalCode, TypeCode, TypeName,
         * ConnectToGoods, Sort, then ItemList.
         */
        protected TypeListBean(Parcel in) {
            this.ID = in.readString();
            this.HospitalCode = in.readString();
            this.TypeCode = in.readLong();
            this.TypeName = in.readString();
            this.ConnectToGoods = in.readByte() != 0;
            this.Sort = in.readInt();
            this.ItemList = in.createTypedArrayList(AddChargingItemsDetailsListItemListBean.CREATOR);
        }

        public static final Parcelable.Creator<TypeListBean> CREATOR = new Parcelable.Creator<TypeListBean>() {
            @Override
            public TypeListBean createFromParcel(Parcel source) {
                return new TypeListBean(source);
            }

            @Override
            public TypeListBean[] newArray(int size) {
                return new TypeListBean[size];
            }
        };
    }
}
