/*
 * Holds one patient's record as plain mutable state: identity and hospital codes, two flags, sex
 * and age as ints, contact and address text, doctor links, first-visit details and a count. Every
 * field is public and also has a getter/setter pair that reads or writes that same field, so both
 * routes change one shared state. Nothing here validates or converts values: dates stay as
 * strings, and no field is derived from another.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * 患者信息实体类
 */
public class PatientInfo {

    /**
     * All String fields start as null and all int and boolean fields start as 0 or false until
     * something assigns them.
     */
    public String Id;
    public String HospitalCode;
    public String PatientName;
    public String PatientCode;
    /**
     * The accessors for this flag are isImportant/setImportant, so JavaBeans-style introspection
     * sees a property named important, while field-based mapping sees IsImportant; the same split
     * applies to IsArrearage below.
     */
    public boolean IsImportant;
    public boolean IsArrearage;

    /**
     * Primitive int, so a record that never had Sex set reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    public int Sex;
    /**
     * Age is stored on its own; nothing here keeps it consistent with BirthDate.
     */
    public int Age;

    public String BirthDate;
    public String Tel;
    public String Phone;
    public String OtherContacts;

    public String Province;
    public String City;
    public String Area;
    public String Address;
    public String Image;

    public String IntentionDoctorCode;
    public String IntentionDoctorName;
    public String PatientsWith;
    public String PatientsWithName;
    public String RelationName;

    public String Note;
    public String FirstDate;
    public String FirstDoctor;
    public String FirstDoctorName;

    /**
     * Plain stored number; nothing in this class counts or updates it from other data.
     */
    public int PatlogCount;

    /**
     * Each accessor below returns or assigns its public field directly, with no null, range or
     * format checks, so a setter call and a direct field write have exactly the same effect.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        HospitalCode = hospitalCode;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientCode() {
        return PatientCode;
    }

    public void setPatientCode(String patientCode) {
        PatientCode = patientCode;
    }

    public boolean isImportant() {
        return IsImportant;
    }

    /**
     * Writes IsImportant; the parameter name drops the Is prefix that the field keeps.
     */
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

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getOtherContacts() {
        return OtherContacts;
    }

    public void setOtherContacts(String otherContacts) {
        OtherContacts = otherContacts;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getIntentionDoctorCode() {
        return IntentionDoctorCode;
    }

    public void setIntentionDoctorCode(String intentionDoctorCode) {
        IntentionDoctorCode = intentionDoctorCode;
    }

    public String getIntentionDoctorName() {
        return IntentionDoctorName;
    }

    public void setIntentionDoctorName(String intentionDoctorName) {
        IntentionDoctorName = intentionDoctorName;
    }

    public String getPatientsWith() {
        return PatientsWith;
    }

    public void setPatientsWith(String patientsWith) {
        PatientsWith = patientsWith;
    }

    public String getPatientsWithName() {
        return PatientsWithName;
    }

    public void setPatientsWithName(String patientsWithName) {
        PatientsWithName = patientsWithName;
    }

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationName(String relationName) {
        RelationName = relationName;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getFirstDate() {
        return FirstDate;
    }

    public void setFirstDate(String firstDate) {
        FirstDate = firstDate;
    }

    public String getFirstDoctor() {
        return FirstDoctor;
    }

    public void setFirstDoctor(String firstDoctor) {
        FirstDoctor = firstDoctor;
    }

    public String getFirstDoctorName() {
        return FirstDoctorName;
    }

    public void setFirstDoctorName(String firstDoctorName) {
        FirstDoctorName = firstDoctorName;
    }

    public int getPatlogCount() {
        return PatlogCount;
    }

    public void setPatlogCount(int patlogCount) {
        PatlogCount = patlogCount;
    }
}
