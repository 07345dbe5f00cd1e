/*
 * Carries one patient record with contact, doctor, booking and money fields, plus list state:
 * sortLetters, two check flags and state. Every private field has a plain getter and setter, and
 * the three public First* fields have none. The only accessor with any logic is getSex, which
 * turns an unset Sex into -1. Several fields share names with NewPatientModel but have other types
 * (HospitalCode is an int, Age a String, IsImportant an int), so copying data between the two
 * needs conversion.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;

/**
 * Every field declared here is a String, a primitive or an Integer, and all of these serialize
 * under Java serialization.
 */
public class Patient extends BaseBean implements Serializable {

    private String Id;
    /**
     * Boxed so that it can stay null until it is set; read it through getSex rather than directly.
     */
    private Integer Sex;//ivPatientIconSex=-1:默认  0：女  1：男
    /**
     * A String here, unlike the int Age in NewPatientModel and PatientCenterData.PatientBean.
     */
    private String Age;
    private int Status;
    private int Level;
    /**
     * An int here, while NewPatientModel and PatientCenterData.PatientBean hold HospitalCode as a
     * String.
     */
    private int HospitalCode;
    private int WorkerType;
    private int IsMyPatient;
    /**
     * setIsImportant stores any int without checking that it lies in 0 to 3.
     */
    private int IsImportant;// 判断患者情绪的图标 0：普通 1：开心 2：特别 3：哭泣
    private String PatientCode; // 病历号
    private String PatientName;
    private String Province;
    private String City;
    private String Area;
    private String Address;
    private String PatientsWith;
    private String PatientsWithName;
    private String IntentionDoctorCode;
    private String IntentionDoctorName;
    private String Image;
    private String DoctorName;
    private String AimZ;
    private String Tel;
    private String Phone;
    private String BookingId;
    private String PatlogId;
    private String OtherContacts;
    private int BookingCount;
    private int PatlogCount;
    private double Balance;
    private double Debt;
    /**
     * Date and time values, such as this one, BirthDate, SeeDoctorTime and BookingTime, are kept
     * as Strings; this class never parses or validates them.
     */
    private String AddDateTime;
    private String PhoneticCode;
    private String BirthDate;
    private double TotalPrice;
    private String SeeDoctorTime;
    private String RelationName;
    private String BookingTime;
    private String DoctorCode;
    /**
     * Patient defines no compareTo, so neither this nor PhoneticCode orders anything within this
     * class.
     */
    private String sortLetters;
    /**
     * Set independently of hasCheck; nothing in this class updates one flag when the other
     * changes.
     */
    private boolean isCheck;
    private boolean hasCheck; // 是否有选项被选中过
    /**
     * These three are public fields with no accessors, read and written directly, and toString
     * leaves them out.
     */
    public String FirstDate;
    public String FirstDoctor;
    public String FirstDoctorName;


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Unboxes through a null check, so an unset Sex returns -1 instead of throwing
     * NullPointerException on unboxing.
     */
    public int getSex() {
        return Sex == null ? -1 : Sex;
    }

    /**
     * Takes a primitive, so once this is called the field can no longer be null. From then on
     * getSex returns -1 only if -1 was passed in.
     */
    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public int getIsImportant() {
        return IsImportant;
    }

    public void setIsImportant(int important) {
        this.IsImportant = important;
    }

    public String getPatientCode() {
        return PatientCode;
    }

    public void setPatientCode(String PatientCode) {
        this.PatientCode = PatientCode;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public String getAimZ() {
        return AimZ;
    }

    public void setAimZ(String AimZ) {
        this.AimZ = AimZ;
    }

    public String getAddDateTime() {
        return AddDateTime;
    }

    public void setAddDateTime(String AddDateTime) {
        this.AddDateTime = AddDateTime;
    }

    public String getPhoneticCode() {
        return PhoneticCode;
    }

    public void setPhoneticCode(String phoneticCode) {
        PhoneticCode = phoneticCode;
    }

    /**
     * Declared mid-class. toString prints it, but no other logic here reads it.
     */
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(int WorkerType) {
        this.WorkerType = WorkerType;
    }

    public int getIsMyPatient() {
        return IsMyPatient;
    }

    public void setIsMyPatient(int IsMyPatient) {
        this.IsMyPatient = IsMyPatient;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getBookingCount() {
        return BookingCount;
    }

    public void setBookingCount(int BookingCount) {
        this.BookingCount = BookingCount;
    }

    public int getPatlogCount() {
        return PatlogCount;
    }

    public void setPatlogCount(int PatlogCount) {
        this.PatlogCount = PatlogCount;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public double getDebt() {
        return Debt;
    }

    public void setDebt(double Debt) {
        this.Debt = Debt;
    }

    public String getSeeDoctorTime() {
        return SeeDoctorTime;
    }

    public void setSeeDoctorTime(String SeeDoctorTime) {
        this.SeeDoctorTime = SeeDoctorTime;
    }

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationName(String RelationName) {
        this.RelationName = RelationName;
    }

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String BookingTime) {
        this.BookingTime = BookingTime;
    }

    public int getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(int HospitalCode) {
        this.HospitalCode = HospitalCode;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPatientsWith() {
        return PatientsWith;
    }

    public void setPatientsWith(String PatientsWith) {
        this.PatientsWith = PatientsWith;
    }

    public String getPatientsWithName() {
        return PatientsWithName;
    }

    public void setPatientsWithName(String PatientsWithName) {
        this.PatientsWithName = PatientsWithName;
    }

    public String getIntentionDoctorCode() {
        return IntentionDoctorCode;
    }

    public void setIntentionDoctorCode(String IntentionDoctorCode) {
        this.IntentionDoctorCode = IntentionDoctorCode;
    }

    public String getIntentionDoctorName() {
        return IntentionDoctorName;
    }

    public void setIntentionDoctorName(String IntentionDoctorName) {
        this.IntentionDoctorName = IntentionDoctorName;
    }

    public String getOtherContacts() {
        return OtherContacts;
    }

    public void setOtherContacts(String OtherContacts) {
        this.OtherContacts = OtherContacts;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String BookingId) {
        this.BookingId = BookingId;
    }

    public String getPatlogId() {
        return PatlogId;
    }

    public void setPatlogId(String PatlogId) {
        this.PatlogId = PatlogId;
    }

    public String getDoctorCode() {
        return DoctorCode;
    }

    public void setDoctorCode(String DoctorCode) {
        this.DoctorCode = DoctorCode;
    }

    /**
     * Kept as a String, separate from the double Debt; no code here derives one from the other.
     */
    private String TotalDebt;

    public String getTotalDebt() {
        return TotalDebt;
    }

    public void setTotalDebt(String TotalDebt) {
        this.TotalDebt = TotalDebt;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    private String Note;

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String WeiXin) {
        this.WeiXin = WeiXin;
    }

    private String QQ;
    private String WeiXin;

    /**
     * Prints the raw Sex field, so an unset sex shows as null here while getSex gives -1. Note,
     * QQ, WeiXin, TotalDebt and the three First* fields are left out, so this output never shows
     * them.
     */
    @Override
    public String toString() {
        return "Patient{" +
                "Id='" + Id + '\'' +
                ", Sex=" + Sex +
                ", Age=" + Age +
                ", Status=" + Status +
                ", Level=" + Level +
                ", HospitalCode=" + HospitalCode +
                ", WorkerType=" + WorkerType +
                ", IsMyPatient=" + IsMyPatient +
                ", IsImportant=" + IsImportant +
                ", PatientCode='" + PatientCode + '\'' +
                ", PatientName='" + PatientName + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", Area='" + Area + '\'' +
                ", Address='" + Address + '\'' +
                ", PatientsWith='" + PatientsWith + '\'' +
                ", PatientsWithName='" + PatientsWithName + '\'' +
                ", IntentionDoctorCode='" + IntentionDoctorCode + '\'' +
                ", IntentionDoctorName='" + IntentionDoctorName + '\'' +
                ", Image='" + Image + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", AimZ='" + AimZ + '\'' +
                ", Tel='" + Tel + '\'' +
                ", Phone='" + Phone + '\'' +
                ", BookingId='" + BookingId + '\'' +
                ", PatlogId='" + PatlogId + '\'' +
                ", OtherContacts='" + OtherContacts + '\'' +
                ", BookingCount=" + BookingCount +
                ", PatlogCount=" + PatlogCount +
                ", Balance=" + Balance +
                ", Debt=" + Debt +
                ", AddDateTime='" + AddDateTime + '\'' +
                ", PhoneticCode='" + PhoneticCode + '\'' +
                ", BirthDate='" + BirthDate + '\'' +
                ", TotalPrice=" + TotalPrice +
                ", SeeDoctorTime='" + SeeDoctorTime + '\'' +
                ", RelationName='" + RelationName + '\'' +
                ", BookingTime='" + BookingTime + '\'' +
                ", DoctorCode='" + DoctorCode + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", isCheck=" + isCheck +
                ", hasCheck=" + hasCheck +
                ", state='" + state + '\'' +
                '}';
    }
}
