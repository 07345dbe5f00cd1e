/*
 * Holds a list of visit-matter dictionary items. Each item has Id, Code and Name strings from the
 * response and a local isChecked flag, and can be written into and rebuilt from an Android Parcel.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//就诊事项（字典 WorkContent 的明细列表）
public class MedicalMattersListBean {

    /**
     * Items : [{"Id":"1","Code":"1","Name":"初诊患者"}]
     */

    public List<ItemsBean> Items;

    /**
     * Parcelable so one item, or an array of items, can be passed between Android components;
     * writeToParcel and the Parcel constructor must stay field-for-field symmetric.
     */
    public static class ItemsBean implements Parcelable {
        /**
         * Id : 1
         * Code : 1
         * Name : 初诊患者
         */

        public String Id;
        public String Code;
        public String Name;
        /**
         * Local selection flag; not part of the response.
         */
        public boolean isChecked;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.Code);
            dest.writeString(this.Name);
            // The flag is sent as one byte, 1 for checked and 0 otherwise; on reading, any
            // non-zero byte counts as checked.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        public ItemsBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote: Id, Code, Name, then the flag byte.
         * Changing one side without the other shifts every later field.
         */
        protected ItemsBean(Parcel in) {
            this.Id = in.readString();
            this.Code = in.readString();
            this.Name = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild items and to
         * allocate typed arrays of them.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
