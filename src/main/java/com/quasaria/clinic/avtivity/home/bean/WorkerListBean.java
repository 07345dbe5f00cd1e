/*
 * Parcelable for one worker: id, code, name, head image URL, int WorkerType, phone and a checked
 * flag. HospitalWorkerListBean writes a list of these and rebuilds it through this CREATOR. Any
 * change to the field order must therefore be made in both writeToParcel and the Parcel
 * constructor, or every nested worker is misread.
 */
package com.quasaria.clinic.avtivity.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkerListBean implements Parcelable {

    public String WorkerId;
    public String WorkerCode;
    public String WorkerName;
    public String HeadImageUrl;
    public int WorkerType;
    public String Tel;
    public boolean isChecked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.WorkerId);
        dest.writeString(this.WorkerCode);
        dest.writeString(this.WorkerName);
        dest.writeString(this.HeadImageUrl);
        dest.writeInt(this.WorkerType);
        dest.writeString(this.Tel);
        // The checked flag is written last as byte 1 or 0 and read back as true for any nonzero
        // byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public WorkerListBean() {
    }

    protected WorkerListBean(Parcel in) {
        this.WorkerId = in.readString();
        this.WorkerCode = in.readString();
        this.WorkerName = in.readString();
        this.HeadImageUrl = in.readString();
        this.WorkerType = in.readInt();
        this.Tel = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * HospitalWorkerListBean passes this to createTypedArrayList, and Android looks it up by name,
     * so it must stay public static final and named CREATOR.
     */
    public static final Parcelable.Creator<WorkerListBean> CREATOR = new Parcelable.Creator<WorkerListBean>() {
        @Override
        public WorkerListBean createFromParcel(Parcel source) {
            return new WorkerListBean(source);
        }

        @Override
        public WorkerListBean[] newArray(int size) {
            return new WorkerListBean[size];
        }
    };
}
