/*
 * Carries three template sources at once, My, Hos and Sys, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the two single beans and then the Sys list, and
 * the Parcel constructor reads them back in exactly that order. CREATOR is the entry point the
 * framework uses to run that constructor.
 */
package com.quasaria.clinic.avtivity.history.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedicalTemplateListBean implements Parcelable {

    /**
     * MyTemplateList : {"Id":"","Title":"全部","Items":[{"Id":"8B05453DE7D8AB140AB1A32A1599CD5A","Title":"lala模板"},{"Id":"07331B1CF0FEB0CBE9C72AB659F05FA9","Title":"脑子痛"},{"Id":"8F96FCF4CFB56FC2914CE0AF96CD8357","Title":"脑子痛"}]}
     * HosTemplateList : {"Id":"","Title":"全部","Items":[]}
     * SysTemplateList : [{"Id":"E55A4B60646429E894F41D537CC7D2D8","Title":"牙齿缺损"},{"Id":"2743D8C2B9C971AE69E8B1AFA959E9F5","Title":"牙慢性咬合疲劳"},{"Id":"D3D0D3888EC53BC0CA2E9EEE742042A7","Title":"牙冠发育不全"},{"Id":"7680F7342285AB150979C67ED5B8ABD1","Title":"牙周萌出"},{"Id":"4C0534E8AB59C1ABE597A5B22913E70C","Title":"没有比赛"}]
     */

    public MyTemplateListBean MyTemplateList;
    public HosTemplateListBean HosTemplateList;
    public List<SysTemplateListBean> SysTemplateList;


    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor, so a new field has
        // to be written and read at the same position.
        dest.writeParcelable(this.MyTemplateList, flags);
        dest.writeParcelable(this.HosTemplateList, flags);
        dest.writeList(this.SysTemplateList);
    }

    public MedicalTemplateListBean() {
    }

    protected MedicalTemplateListBean(Parcel in) {
        this.MyTemplateList = in.readParcelable(MyTemplateListBean.class.getClassLoader());
        this.HosTemplateList = in.readParcelable(HosTemplateListBean.class.getClassLoader());
        // A fresh ArrayList is needed here because readList fills an existing list rather than
        // returning one.
        this.SysTemplateList = new ArrayList<SysTemplateListBean>();
        in.readList(this.SysTemplateList, SysTemplateListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MedicalTemplateListBean> CREATOR = new Parcelable.Creator<MedicalTemplateListBean>() {
        @Override
        public MedicalTemplateListBean createFromParcel(Parcel source) {
            return new MedicalTemplateListBean(source);
        }

        @Override
        public MedicalTemplateListBean[] newArray(int size) {
            return new MedicalTemplateListBean[size];
        }
    };
}
