/*
 * Holds one patient's profile for a list panel, plus list state: two selection flags and a
 * sort-letter string. Values go in and out through plain getters and setters that do no checking.
 * equals and hashCode both cover every field, the selection flags included, so toggling a
 * selection changes both results. compareTo orders models by PhoneticCode alone, so a list of them
 * can be sorted through the raw Comparable interface the class implements. Every model in such a
 * sort needs a non-null PhoneticCode.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * Desc: 新的面板数据
 */

public class NewPatientModel implements Comparable{

    private String Id;
    private String HospitalCode;
    private String PatientName;
    private String PatientCode;
    /**
     * Boolean here, while Patient keeps IsImportant as an int with several values. The accessors
     * are isImportant and setImportant, so the bean property is named important, not IsImportant.
     */
    private boolean IsImportant;
    private boolean IsArrearage;
    /**
     * Plain int, so an unset sex reads as 0 here, while Patient reports -1 for an unset sex. Age
     * is likewise an int here but a String in Patient.
     */
    private int Sex;
    private int Age;
    /**
     * Typed as Object, so equals, hashCode and toString all defer to whatever runtime type was
     * stored here.
     */
    private Object BirthDate;
    private String Tel;
    private String Phone;
    /**
     * This is the only field compareTo reads. It must be non-null on both models in any
     * comparison, or String.compareTo throws NullPointerException.
     */
    private String PhoneticCode;
    private String OtherContacts;
    private String Province;
    private String City;
    private String Area;
    private String Address;
    private String Image;
    private String IntentionDoctorCode;
    private String IntentionDoctorName;
    private String RelationCode;
    private String RelationName;
    private String PatientsWith;
    private String PatientsWithName;
    private String Note;
    private String FirstDate;
    private String FirstDoctor;
    private String FirstDoctorName;
    /**
     * Independent of OrCheck; nothing in this class keeps the two in step, and both feed equals
     * and hashCode.
     */
    private boolean isCheck;//是否被选中

    private boolean OrCheck;//是否被选中

    public boolean isOrCheck() {
        return OrCheck;
    }

    public void setOrCheck(boolean orCheck) {
        OrCheck = orCheck;
    }

    /**
     * compareTo does not read this. It takes part only in equals, hashCode and toString within
     * this class.
     */
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes the hashCode. While the model is a key in a hash-based set or map, calling this
     * means it can no longer be found there.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String HospitalCode) {
        this.HospitalCode = HospitalCode;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getPatientCode() {
        return PatientCode;
    }

    public void setPatientCode(String PatientCode) {
        this.PatientCode = PatientCode;
    }

    public boolean isImportant() {
        return IsImportant;
    }

    public void setImportant(boolean important) {
        IsImportant = important;
    }

    public boolean isArrearage() {
        return IsArrearage;
    }

    public void setArrearage(boolean arrearage) {
        IsArrearage = arrearage;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public Object getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(Object BirthDate) {
        this.BirthDate = BirthDate;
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

    public String getPhoneticCode() {
        return PhoneticCode;
    }

    public void setPhoneticCode(String PhoneticCode) {
        this.PhoneticCode = PhoneticCode;
    }

    public String getOtherContacts() {
        return OtherContacts;
    }

    public void setOtherContacts(String OtherContacts) {
        this.OtherContacts = OtherContacts;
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

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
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

    public String getRelationCode() {
        return RelationCode;
    }

    public void setRelationCode(String RelationCode) {
        this.RelationCode = RelationCode;
    }

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationName(String RelationName) {
        this.RelationName = RelationName;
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

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getFirstDate() {
        return FirstDate;
    }

    public void setFirstDate(String FirstDate) {
        this.FirstDate = FirstDate;
    }

    public String getFirstDoctor() {
        return FirstDoctor;
    }

    public void setFirstDoctor(String FirstDoctor) {
        this.FirstDoctor = FirstDoctor;
    }

    public String getFirstDoctorName() {
        return FirstDoctorName;
    }

    public void setFirstDoctorName(String FirstDoctorName) {
        this.FirstDoctorName = FirstDoctorName;
    }

    /**
     * Compares the primitives first, then each reference field with a null-safe check: two nulls
     * match, and null against a value does not. Using getClass() rather than instanceof means an
     * instance of a subclass never equals a plain NewPatientModel. A field added later must go
     * both here and into hashCode; otherwise equal models could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewPatientModel that = (NewPatientModel) o;

        // The primitive comparisons are cheap and end the check at the first mismatch.
        if (IsImportant != that.IsImportant) return false;
        if (IsArrearage != that.IsArrearage) return false;
        if (Sex != that.Sex) return false;
        if (Age != that.Age) return false;
        if (isCheck != that.isCheck) return false;
        if (OrCheck != that.OrCheck) return false;
        if (Id != null ? !Id.equals(that.Id) : that.Id != null) return false;
        if (HospitalCode != null ? !HospitalCode.equals(that.HospitalCode) : that.HospitalCode != null)
            return false;
        if (PatientName != null ? !PatientName.equals(that.PatientName) : that.PatientName != null)
            return false;
        if (PatientCode != null ? !PatientCode.equals(that.PatientCode) : that.PatientCode != null)
            return false;
        // BirthDate is an Object, so the result depends on the equals method of whatever type was
        // stored in each model.
        if (BirthDate != null ? !BirthDate.equals(that.BirthDate) : that.BirthDate != null)
            return false;
        if (Tel != null ? !Tel.equals(that.Tel) : that.Tel != null) return false;
        if (Phone != null ? !Phone.equals(that.Phone) : that.Phone != null) return false;
        if (PhoneticCode != null ? !PhoneticCode.equals(that.PhoneticCode) : that.PhoneticCode != null)
            return false;
        if (OtherContacts != null ? !OtherContacts.equals(that.OtherContacts) : that.OtherContacts != null)
            return false;
        if (Province != null ? !Province.equals(that.Province) : that.Province != null)
            return false;
        if (City != null ? !City.equals(that.City) : that.City != null) return false;
        if (Area != null ? !Area.equals(that.Area) : that.Area != null) return false;
        if (Address != null ? !Address.equals(that.Address) : that.Address != null) return false;
        if (Image != null ? !Image.equals(that.Image) : that.Image != null) return false;
        if (IntentionDoctorCode != null ? !IntentionDoctorCode.equals(that.IntentionDoctorCode) : that.IntentionDoctorCode != null)
            return false;
        if (IntentionDoctorName != null ? !IntentionDoctorName.equals(that.IntentionDoctorName) : that.IntentionDoctorName != null)
            return false;
        if (RelationCode != null ? !RelationCode.equals(that.RelationCode) : that.RelationCode != null)
            return false;
        if (RelationName != null ? !RelationName.equals(that.RelationName) : that.RelationName != null)
            return false;
        if (PatientsWith != null ? !PatientsWith.equals(that.PatientsWith) : that.PatientsWith != null)
            return false;
        if (PatientsWithName != null ? !PatientsWithName.equals(that.PatientsWithName) : that.PatientsWithName != null)
            return false;
        if (Note != null ? !Note.equals(that.Note) : that.Note != null) return false;
        if (FirstDate != null ? !FirstDate.equals(that.FirstDate) : that.FirstDate != null)
            return false;
        if (FirstDoctor != null ? !FirstDoctor.equals(that.FirstDoctor) : that.FirstDoctor != null)
            return false;
        if (FirstDoctorName != null ? !FirstDoctorName.equals(that.FirstDoctorName) : that.FirstDoctorName != null)
            return false;
        // The last check is inverted and returned directly. It yields true only when sortLetters
        // also matches, under the same null rules.
        return !(sortLetters != null ? !sortLetters.equals(that.sortLetters) : that.sortLetters != null);

    }

    /**
     * Folds each field into result as 31 * result + fieldHash, in declaration order, with null
     * counted as 0 and booleans as 1 or 0; int overflow simply wraps. A model whose fields are all
     * null, false or 0 hashes to 0. If only sortLetters is "A", the result is 65, because every
     * earlier step leaves result at 0.
     */
    @Override
    public int hashCode() {
        int result = Id != null ? Id.hashCode() : 0;
        result = 31 * result + (HospitalCode != null ? HospitalCode.hashCode() : 0);
        result = 31 * result + (PatientName != null ? PatientName.hashCode() : 0);
        result = 31 * result + (PatientCode != null ? PatientCode.hashCode() : 0);
        result = 31 * result + (IsImportant ? 1 : 0);
        result = 31 * result + (IsArrearage ? 1 : 0);
        result = 31 * result + Sex;
        result = 31 * result + Age;
        result = 31 * result + (BirthDate != null ? BirthDate.hashCode() : 0);
        result = 31 * result + (Tel != null ? Tel.hashCode() : 0);
        result = 31 * result + (Phone != null ? Phone.hashCode() : 0);
        result = 31 * result + (PhoneticCode != null ? PhoneticCode.hashCode() : 0);
        result = 31 * result + (OtherContacts != null ? OtherContacts.hashCode() : 0);
        result = 31 * result + (Province != null ? Province.hashCode() : 0);
        result = 31 * result + (City != null ? City.hashCode() : 0);
        result = 31 * result + (Area != null ? Area.hashCode() : 0);
        result = 31 * result + (Address != null ? Address.hashCode() : 0);
        result = 31 * result + (Image != null ? Image.hashCode() : 0);
        result = 31 * result + (IntentionDoctorCode != null ? IntentionDoctorCode.hashCode() : 0);
        result = 31 * result + (IntentionDoctorName != null ? IntentionDoctorName.hashCode() : 0);
        result = 31 * result + (RelationCode != null ? RelationCode.hashCode() : 0);
        result = 31 * result + (RelationName != null ? RelationName.hashCode() : 0);
        result = 31 * result + (PatientsWith != null ? PatientsWith.hashCode() : 0);
        result = 31 * result + (PatientsWithName != null ? PatientsWithName.hashCode() : 0);
        result = 31 * result + (Note != null ? Note.hashCode() : 0);
        result = 31 * result + (FirstDate != null ? FirstDate.hashCode() : 0);
        result = 31 * result + (FirstDoctor != null ? FirstDoctor.hashCode() : 0);
        result = 31 * result + (FirstDoctorName != null ? FirstDoctorName.hashCode() : 0);
        result = 31 * result + (isCheck ? 1 : 0);
        result = 31 * result + (OrCheck ? 1 : 0);
        result = 31 * result + (sortLetters != null ? sortLetters.hashCode() : 0);
        return result;
    }

    /**
     * String fields are printed inside single quotes, so a null one shows as 'null', as in
     * Id='null'. BirthDate and the primitives are printed bare.
     */
    @Override
    public String toString() {
        return "NewPatientModel{" +
                "Id='" + Id + '\'' +
                ", HospitalCode='" + HospitalCode + '\'' +
                ", PatientName='" + PatientName + '\'' +
                ", PatientCode='" + PatientCode + '\'' +
                ", IsImportant=" + IsImportant +
                ", IsArrearage=" + IsArrearage +
                ", Sex=" + Sex +
                ", Age=" + Age +
                ", BirthDate=" + BirthDate +
                ", Tel='" + Tel + '\'' +
                ", Phone='" + Phone + '\'' +
                ", PhoneticCode='" + PhoneticCode + '\'' +
                ", OtherContacts='" + OtherContacts + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", Area='" + Area + '\'' +
                ", Address='" + Address + '\'' +
                ", Image='" + Image + '\'' +
                ", IntentionDoctorCode='" + IntentionDoctorCode + '\'' +
                ", IntentionDoctorName='" + IntentionDoctorName + '\'' +
                ", RelationCode='" + RelationCode + '\'' +
                ", RelationName='" + RelationName + '\'' +
                ", PatientsWith='" + PatientsWith + '\'' +
                ", PatientsWithName='" + PatientsWithName + '\'' +
                ", Note='" + Note + '\'' +
                ", FirstDate='" + FirstDate + '\'' +
                ", FirstDoctor='" + FirstDoctor + '\'' +
                ", FirstDoctorName='" + FirstDoctorName + '\'' +
                ", isCheck=" + isCheck +
                ", OrCheck=" + OrCheck +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }

    /**
     * Because Comparable is raw, the argument arrives as Object and is cast; anything other than a
     * NewPatientModel throws ClassCastException. The result is String.compareTo on PhoneticCode:
     * the difference of the first differing chars, or of the lengths when one string is a prefix
     * of the other. For "zhang" against "zhao", the fourth chars 'n' (110) and 'o' (111) give -1.
     * For "li" against "lin", the lengths give 2 - 3 = -1.
     */
    @Override
    public int compareTo(Object another) {
        NewPatientModel newPatientModel= (NewPatientModel) another;
        //比较值为0，说明相等，值大于0，说明大，值小于0，说明小
        return this.PhoneticCode.compareTo(newPatientModel.PhoneticCode);
    }
}
