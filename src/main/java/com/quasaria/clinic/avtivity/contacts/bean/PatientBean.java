/*
 * Holds one batch of patient records: a list of Items plus an IsMore flag supplied from outside.
 * Each Items entry keeps a patient's identity, status flags, contact and address fields, linked
 * doctor and relation code/name pairs, and first-visit data, all as strings. Items is a non-static
 * inner class, so every entry belongs to an enclosing PatientBean. The list field shares the name
 * Items with its element type; Java keeps the two apart by context.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

import java.util.List;

public class PatientBean {
    /**
     * Defaults to false. It is only ever set through setIsMore, and nothing here derives it from
     * the list.
     */
    private boolean IsMore;
    /**
     * Null until setItems is called. The getter returns the very list that was set, not a copy.
     */
    private List<Items> Items;

    public void setIsMore(boolean IsMore) {
        this.IsMore = IsMore;
    }

    /**
     * The getter is named getIsMore rather than isIsMore, so any code that finds accessors by name
     * must use that spelling.
     */
    public boolean getIsMore() {
        return IsMore;
    }

    public void setItems(List<Items> Items) {
        this.Items = Items;
    }

    /**
     * Returns null if setItems was never called, so check before iterating.
     */
    public List<Items> getItems() {
        return Items;
    }

    /**
     * Code outside PatientBean must create an entry as patientBean.new Items(), because each entry
     * needs an enclosing instance.
     */
    public class Items {
        private String Id;
        private String HospitalCode;
        private String PatientName;
        private String PatientCode;
        /**
         * IsImportant and IsArrearage are strings, not booleans, so callers compare text. Null
         * means the value was never set.
         */
        private String IsImportant;
        private String IsArrearage;
        private String Sex;
        /**
         * Age is kept as text next to BirthDate, and nothing here keeps the two in step.
         */
        private String Age;
        private String BirthDate;
        private String Tel;
        /**
         * Tel and Phone are two distinct fields, and neither falls back to the other when empty.
         */
        private String Phone;
        /**
         * PhoneticCode and sortLetters are separate; setting one leaves the other unchanged.
         */
        private String PhoneticCode;
        private String sortLetters;
        /**
         * A single string, not a list.
         */
        private String OtherContacts;
        private String Province;
        private String City;
        private String Area;
        private String Address;
        private String Image;
        /**
         * IntentionDoctor, Relation and PatientsWith each pair a code field with a name field. The
         * pairs are stored separately, so changing a code does not update its name.
         */
        private String IntentionDoctorCode;
        private String IntentionDoctorName;
        private String RelationCode;
        private String RelationName;
        private String PatientsWith;
        private String PatientsWithName;
        private String Note;
        /**
         * FirstDoctor and FirstDoctorName are stored independently, like the other code/name
         * pairs.
         */
        private String FirstDate;
        private String FirstDoctor;
        private String FirstDoctorName;

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return Id;
        }

        public void setHospitalCode(String HospitalCode) {
            this.HospitalCode = HospitalCode;
        }

        public String getHospitalCode() {
            return HospitalCode;
        }

        public void setPatientName(String PatientName) {
            this.PatientName = PatientName;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientCode(String PatientCode) {
            this.PatientCode = PatientCode;
        }

        public String getPatientCode() {
            return PatientCode;
        }

        /**
         * Takes any string as is, with no parsing into a boolean.
         */
        public void setIsImportant(String IsImportant) {
            this.IsImportant = IsImportant;
        }

        public String getIsImportant() {
            return IsImportant;
        }

        public void setIsArrearage(String IsArrearage) {
            this.IsArrearage = IsArrearage;
        }

        public String getIsArrearage() {
            return IsArrearage;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getSex() {
            return Sex;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getAge() {
            return Age;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getBirthDate() {
            return BirthDate;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getTel() {
            return Tel;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhoneticCode(String PhoneticCode) {
            this.PhoneticCode = PhoneticCode;
        }

        public String getPhoneticCode() {
            return PhoneticCode;
        }

        public void setOtherContacts(String OtherContacts) {
            this.OtherContacts = OtherContacts;
        }

        public String getOtherContacts() {
            return OtherContacts;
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

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddress() {
            return Address;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getImage() {
            return Image;
        }

        public void setIntentionDoctorCode(String IntentionDoctorCode) {
            this.IntentionDoctorCode = IntentionDoctorCode;
        }

        public String getIntentionDoctorCode() {
            return IntentionDoctorCode;
        }

        public void setIntentionDoctorName(String IntentionDoctorName) {
            this.IntentionDoctorName = IntentionDoctorName;
        }

        public String getIntentionDoctorName() {
            return IntentionDoctorName;
        }

        public void setRelationCode(String RelationCode) {
            this.RelationCode = RelationCode;
        }

        public String getRelationCode() {
            return RelationCode;
        }

        public void setRelationName(String RelationName) {
            this.RelationName = RelationName;
        }

        public String getRelationName() {
            return RelationName;
        }

        /**
         * Set this together with setPatientsWithName to keep the pair consistent.
         */
        public void setPatientsWith(String PatientsWith) {
            this.PatientsWith = PatientsWith;
        }

        public String getPatientsWith() {
            return PatientsWith;
        }

        public void setPatientsWithName(String PatientsWithName) {
            this.PatientsWithName = PatientsWithName;
        }

        public String getPatientsWithName() {
            return PatientsWithName;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getNote() {
            return Note;
        }

        public void setFirstDate(String FirstDate) {
            this.FirstDate = FirstDate;
        }

        public String getFirstDate() {
            return FirstDate;
        }

        /**
         * Set this together with setFirstDoctorName; neither setter touches the other field.
         */
        public void setFirstDoctor(String FirstDoctor) {
            this.FirstDoctor = FirstDoctor;
        }

        public String getFirstDoctor() {
            return FirstDoctor;
        }

        public void setFirstDoctorName(String FirstDoctorName) {
            this.FirstDoctorName = FirstDoctorName;
        }

        public String getFirstDoctorName() {
            return FirstDoctorName;
        }

        /**
         * The sortLetters accessors sit last and apart from PhoneticCode. Nothing in this class
         * fills sortLetters in, so it stays null until set.
         */
        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getSortLetters() {
            return sortLetters;
        }
    }
}
