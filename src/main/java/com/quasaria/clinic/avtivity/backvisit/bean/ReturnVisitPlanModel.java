/*
 * Holds one return-visit plan entry (a date string, an int time type and a text) so that Android
 * can pass it between components as a Parcel. writeToParcel and the Parcel constructor must stay
 * in step, because the fields are read back in the order they were written.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnVisitPlanModel implements Parcelable {
    //回访时间
    public String InterviewDate;
    //回访时间类型
    public int TimeType;
    //方案说明
    public String Content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, string, and the protected constructor must read them in
        // exactly this order or values land in the wrong fields.
        dest.writeString(this.InterviewDate);
        dest.writeInt(this.TimeType);
        dest.writeString(this.Content);
    }

    public ReturnVisitPlanModel() {
    }

    protected ReturnVisitPlanModel(Parcel in) {
        this.InterviewDate = in.readString();
        this.TimeType = in.readInt();
        this.Content = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray only allocates the
     * array, so every slot starts as null.
     */
    public static final Parcelable.Creator<ReturnVisitPlanModel> CREATOR = new Parcelable.Creator<ReturnVisitPlanModel>() {
        @Override
        public ReturnVisitPlanModel createFromParcel(Parcel source) {
            return new ReturnVisitPlanModel(source);
        }

        @Override
        public ReturnVisitPlanModel[] newArray(int size) {
            return new ReturnVisitPlanModel[size];
        }
    };
}
