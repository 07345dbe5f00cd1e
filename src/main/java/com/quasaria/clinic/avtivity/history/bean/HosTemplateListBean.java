/*
 * Carries one template group (Id, Title and its Items) across a Parcel. writeToParcel and the
 * protected constructor must handle the fields in the same order: Id, then Title, then Items.
 * CREATOR is the entry point Android uses to rebuild instances.
 */
package com.quasaria.clinic.avtivity.history.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A template group of MedicalTemplateListBean: {"Id":"","Title":"全部","Items":[{"Id":"","Title":""}]}
 */
public class HosTemplateListBean implements Parcelable {

    public String Id;
    public String Title;
    public List<SysTemplateListBean> Items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes, reads in the protected constructor shift and the fields come back
        // wrong.
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        // A null Items list is written as a null marker, and createTypedArrayList then returns
        // null, so null survives the round trip.
        dest.writeTypedList(this.Items);
    }

    public HosTemplateListBean() {
    }

    protected HosTemplateListBean(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        // Each element is rebuilt through SysTemplateListBean.CREATOR, so that type must match
        // what writeTypedList wrote.
        this.Items = in.createTypedArrayList(SysTemplateListBean.CREATOR);
    }

    /**
     * Parcelable requires this public static CREATOR for unmarshalling. newArray only sizes an
     * array and fills nothing.
     */
    public static final Parcelable.Creator<HosTemplateListBean> CREATOR = new Parcelable.Creator<HosTemplateListBean>() {
        @Override
        public HosTemplateListBean createFromParcel(Parcel source) {
            return new HosTemplateListBean(source);
        }

        @Override
        public HosTemplateListBean[] newArray(int size) {
            return new HosTemplateListBean[size];
        }
    };
}
