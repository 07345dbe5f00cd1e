/*
 * Carries the full details of one contact, 24 string fields plus an importance flag, and can be
 * passed through an Android Parcel. writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in that same order. CREATOR is the static hook the platform
 * uses to rebuild an instance from a Parcel, and it delegates to that constructor. The public
 * no-arg constructor gives an empty bean to be filled through the setters.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactDetailBean implements Parcelable {
    private String Id;
    private String Name;
    private String Tel;
    private String Image;
    private String PhoneticCode;
    private String AddressListCode;
    private String AddressListName;
    private String Sex;
    private String Job;
    private String Address;
    private String Mail;
    private String QQ;
    private String Note;
    private String Province;
    private String City;
    private String Area;
    private String BirthDate;
    private String Weibo;
    private String Weixin;
    private String ConPerson;
    private String ConPersonID;
    private String ConPersonCode;
    private String Company;
    private String Phone;
    /**
     * Defaults to false. It is parceled as a single byte after all the strings, not as a string.
     */
    private boolean IsImportant;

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

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getSex() {
        return Sex;
    }

    public void setJob(String Job) {
        this.Job = Job;
    }

    public String getJob() {
        return Job;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddress() {
        return Address;
    }

    public void setMail(String Mail) {
        this.Mail = Mail;
    }

    public String getMail() {
        return Mail;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getQQ() {
        return QQ;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getNote() {
        return Note;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getProvince() {
        return Province;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCity() {
        return City;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getArea() {
        return Area;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setWeibo(String Weibo) {
        this.Weibo = Weibo;
    }

    public String getWeibo() {
        return Weibo;
    }

    public void setWeixin(String Weixin) {
        this.Weixin = Weixin;
    }

    public String getWeixin() {
        return Weixin;
    }

    public void setConPerson(String ConPerson) {
        this.ConPerson = ConPerson;
    }

    public String getConPerson() {
        return ConPerson;
    }

    public void setConPersonID(String ConPersonID) {
        this.ConPersonID = ConPersonID;
    }

    public String getConPersonID() {
        return ConPersonID;
    }

    public void setConPersonCode(String ConPersonCode) {
        this.ConPersonCode = ConPersonCode;
    }

    public String getConPersonCode() {
        return ConPersonCode;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public String getCompany() {
        return Company;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setIsImportant(boolean IsImportant) {
        this.IsImportant = IsImportant;
    }

    /**
     * Uses the getIs prefix rather than the usual isX boolean naming, so any code that looks up
     * accessors by name must use getIsImportant.
     */
    public boolean getIsImportant() {
        return IsImportant;
    }

    /**
     * The reads must mirror writeToParcel exactly, with the same field order and read types.
     * Swapping two lines would shift every later value into the wrong field; for example, Name's
     * text would land in Tel.
     */
    protected ContactDetailBean(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        Tel = in.readString();
        Image = in.readString();
        PhoneticCode = in.readString();
        AddressListCode = in.readString();
        AddressListName = in.readString();
        Sex = in.readString();
        Job = in.readString();
        Address = in.readString();
        Mail = in.readString();
        QQ = in.readString();
        Note = in.readString();
        Province = in.readString();
        City = in.readString();
        Area = in.readString();
        BirthDate = in.readString();
        Weibo = in.readString();
        Weixin = in.readString();
        ConPerson = in.readString();
        ConPersonID = in.readString();
        ConPersonCode = in.readString();
        Company = in.readString();
        Phone = in.readString();
        // Any nonzero byte maps to true, so the 1 written for true and the 0 written for false
        // both round-trip.
        IsImportant = in.readByte() != 0;
    }

    /**
     * Returning 0 declares no special contents such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the layout shared with the Parcel constructor: Id comes first and
        // Phone last of the strings, then the flag byte. writeString accepts null, and the
        // matching readString gives null back.
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(Tel);
        dest.writeString(Image);
        dest.writeString(PhoneticCode);
        dest.writeString(AddressListCode);
        dest.writeString(AddressListName);
        dest.writeString(Sex);
        dest.writeString(Job);
        dest.writeString(Address);
        dest.writeString(Mail);
        dest.writeString(QQ);
        dest.writeString(Note);
        dest.writeString(Province);
        dest.writeString(City);
        dest.writeString(Area);
        dest.writeString(BirthDate);
        dest.writeString(Weibo);
        dest.writeString(Weixin);
        dest.writeString(ConPerson);
        dest.writeString(ConPersonID);
        dest.writeString(ConPersonCode);
        dest.writeString(Company);
        dest.writeString(Phone);
        // Stores the flag as byte 1 for true and 0 for false. It must remain the last write,
        // because the constructor reads it last.
        dest.writeByte((byte) (IsImportant ? 1 : 0));
    }

    /**
     * Parcelable requires this public static field. The platform looks it up by name to recreate
     * instances, and createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<ContactDetailBean> CREATOR = new Parcelable.Creator<ContactDetailBean>() {
        @Override
        public ContactDetailBean createFromParcel(Parcel source) {
            return new ContactDetailBean(source);
        }

        @Override
        public ContactDetailBean[] newArray(int size) {
            return new ContactDetailBean[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this restores it. It
     * yields a bean with all strings null and IsImportant false.
     */
    public ContactDetailBean() {
    }


}
