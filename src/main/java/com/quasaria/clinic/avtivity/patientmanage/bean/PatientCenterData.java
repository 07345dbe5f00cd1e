/*
 * Holds one patient-center summary: money totals, activity counts, text for the next and most
 * recent visits, a nested PatientBean and a list of RecentlyAimBean code and name pairs. Every
 * field is public and set directly, and no method here computes or checks any value.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Patient summary with counters and money totals. The class and its nested PatientBean and
 * RecentlyAimBean are declared Serializable. Java serialization succeeds while RecentlyAim is null
 * or a serializable list.
 */
public class PatientCenterData implements Serializable {

    public double TotalPay;
    public double AdvanceMoney;
    public double GoldCoin;
    public double Rebate;
    public int PatlogCount;
    public int ProcessCount;
    public int InterviewCount;
    public int CaseCount;
    public int ImageCount;
    public int BookingCount;
    public String NextBooking;
    public String NextInterview;
    public String RecentlyDoctor;
    public String RecentlyDate;
    public String MemberLevelName;
    public String MembershipCardNumber;

    /**
     * Inside this class, the simple name Patient in an expression resolves to this field, not to
     * the Patient class in the same package.
     */
    public PatientBean Patient;

    public List<RecentlyAimBean> RecentlyAim;

    /**
     * Mirrors NewPatientModel's profile fields, except that BirthDate is a String and the relation
     * is a single Relation field rather than a code and name pair.
     */
    public static class PatientBean implements Serializable {
        public String Id;
        public String HospitalCode;
        public String PatientName;
        public String PatientCode;
        public boolean IsImportant;
        public boolean IsArrearage;
        public int Sex;
        public int Age;
        public String BirthDate;
        public String Tel;
        public String Phone;
        public String PhoneticCode;
        public String OtherContacts;
        public String Province;
        public String City;
        public String Area;
        public String Address;
        public String Image;
        public String IntentionDoctorCode;
        public String IntentionDoctorName;
        public String Relation;
        public String PatientsWith;
        public String PatientsWithName;
        public String Note;
        public String FirstDate;
        public String FirstDoctor;
        public String FirstDoctorName;
    }

    public static class RecentlyAimBean implements Serializable {
        public String Code;
        public String Name;
    }
}
