/*
 * Carries one visit record across Android components by writing it to a Parcel and rebuilding it:
 * its id, date, note, assigned salesperson and a cancel label item. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: three strings, then the SaleBean, then the
 * label item. Changing one side alone would shift every later read.
 */
package com.quasaria.clinic.avtivity.patientpreparation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;

public class RegisterVisitRecordBean implements Parcelable {
    public String Record;	//记录ID，唯一标识
    public String Date;	//日期，yyyy-MM-dd
    public String Note;	//备注
    public SaleBean Sale;	//业代。结构见"业代对象"
    public CancelLabelListBean.ItemsBean mItemsBean;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Record);
        dest.writeString(this.Date);
        dest.writeString(this.Note);
        dest.writeParcelable(this.Sale, flags);
        dest.writeParcelable(this.mItemsBean, flags);
    }

    public RegisterVisitRecordBean() {
    }

    protected RegisterVisitRecordBean(Parcel in) {
        this.Record = in.readString();
        this.Date = in.readString();
        this.Note = in.readString();
        // Nested objects are read with their own class loader so the Parcel can rebuild them. A
        // null written by writeParcelable comes back as null.
        this.Sale = in.readParcelable(SaleBean.class.getClassLoader());
        this.mItemsBean = in.readParcelable(CancelLabelListBean.ItemsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RegisterVisitRecordBean> CREATOR = new Parcelable.Creator<RegisterVisitRecordBean>() {
        @Override
        public RegisterVisitRecordBean createFromParcel(Parcel source) {
            return new RegisterVisitRecordBean(source);
        }

        @Override
        public RegisterVisitRecordBean[] newArray(int size) {
            return new RegisterVisitRecordBean[size];
        }
    };
}
