/*
 * Represents one person in a contact list, sortable by PhoneticCode and passable through an
 * Android Parcel. It carries seven text fields, a sortLetters string, and two independent flags,
 * IsChecked and IsSelected, each with its own accessors. writeToParcel and the Parcel constructor
 * share one field order, and CREATOR rebuilds instances through that constructor.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactPersonBean implements Comparable, Parcelable {
    private String Id;
    private String Name;
    private String Tel;
    private String Image;
    private String PhoneticCode;
    private String AddressListCode;
    private String AddressListName;
    /**
     * Kept apart from PhoneticCode. compareTo ignores it, so setting it does not change the sort
     * order.
     */
    private String sortLetters;
    /**
     * Independent of IsSelected. Both default to false and both are parceled.
     */
    private boolean IsChecked;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getTel() {
        return Tel;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getImage() {
        return Image;
    }

    public void setPhoneticCode(String PhoneticCode) {
        this.PhoneticCode = PhoneticCode;
    }

    public String getPhoneticCode() {
        return PhoneticCode;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    /**
     * Declared after its accessors but still an ordinary instance field. It is parceled right
     * after IsChecked.
     */
    private boolean IsSelected;

    public void setAddressListCode(String AddressListCode) {
        this.AddressListCode = AddressListCode;
    }

    public String getAddressListCode() {
        return AddressListCode;
    }

    public void setAddressListName(String AddressListName) {
        this.AddressListName = AddressListName;
    }

    public String getAddressListName() {
        return AddressListName;
    }

    @Override
    public int compareTo(Object another) {
        ContactPersonBean another1 = (ContactPersonBean) another;
        // The cast throws ClassCastException for any other type. PhoneticCode is compared by char
        // value, and both values must be non-null, or this throws NullPointerException.
        return this.getPhoneticCode().compareTo(another1.getPhoneticCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Tel);
        dest.writeString(this.Image);
        dest.writeString(this.PhoneticCode);
        dest.writeString(this.AddressListCode);
        dest.writeString(this.AddressListName);
        dest.writeString(this.sortLetters);
        // Two flags are written as two bytes in this order, and the Parcel constructor reads
        // IsChecked first, then IsSelected.
        dest.writeByte(this.IsChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * For building an instance through setters. It has to be declared because the Parcel
     * constructor suppresses the implicit default one.
     */
    public ContactPersonBean() {
    }

    /**
     * Reads mirror writeToParcel: eight strings, then two bytes. Any field added or moved on one
     * side must be changed on the other in the same position.
     */
    protected ContactPersonBean(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Tel = in.readString();
        this.Image = in.readString();
        this.PhoneticCode = in.readString();
        this.AddressListCode = in.readString();
        this.AddressListName = in.readString();
        this.sortLetters = in.readString();
        this.IsChecked = in.readByte() != 0;
        this.IsSelected = in.readByte() != 0;
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable. The platform
     * finds this field by the name CREATOR.
     */
    public static final Creator<ContactPersonBean> CREATOR = new Creator<ContactPersonBean>() {
        @Override
        public ContactPersonBean createFromParcel(Parcel source) {
            return new ContactPersonBean(source);
        }

        @Override
        public ContactPersonBean[] newArray(int size) {
            return new ContactPersonBean[size];
        }
    };
}
