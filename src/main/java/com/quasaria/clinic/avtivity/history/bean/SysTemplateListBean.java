/*
 * A template entry of Id and Title that can travel in a Parcel, for example inside the Sys list of
 * MedicalTemplateListBean.
 */
package com.quasaria.clinic.avtivity.history.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SysTemplateListBean implements Parcelable {
    /**
     * Id : E55A4B60646429E894F41D537CC7D2D8
     * Title : 牙齿缺损
     */

    public String Id;
    public String Title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id is written before Title, and the Parcel constructor reads them in the same order.
        // Parcel string writes keep a null value as null.
        dest.writeString(this.Id);
        dest.writeString(this.Title);
    }

    public SysTemplateListBean() {
    }

    protected SysTemplateListBean(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
    }

    public static final Parcelable.Creator<SysTemplateListBean> CREATOR = new Parcelable.Creator<SysTemplateListBean>() {
        @Override
        public SysTemplateListBean createFromParcel(Parcel source) {
            return new SysTemplateListBean(source);
        }

        @Override
        public SysTemplateListBean[] newArray(int size) {
            return new SysTemplateListBean[size];
        }
    };
}
