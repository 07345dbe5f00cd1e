/*
 * Plain holder for one decoded case record: patient, doctor and nurse identity, visit time,
 * history and advice text, an optional image, and lists of related names and per-item case
 * entries.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class TextCaseDetailsBean {

    public String MainSuit;
    public String PastHistory;
    public String MedicalHistory;
    public String DoctorAdvice;
    public int Age;
    public String AimString;
    public String Aim;
    public int CaseType;
    public String RelationName;
    public String DoctorCode;
    public String DoctorName;
    public String NurseCode;
    public String NurseName;
    public String Id;
    public String HospitalCode;
    public String PatientId;
    /**
     * A boxed Integer that stays null when the key is absent, unlike the int PatientEnabled, which
     * falls back to 0.
     */
    public Integer Enabled;
    public String VisitingTime;
    public String CaseCode;
    public String PatientName;
    public String PatientCode;
    public int Sex;
    public boolean IsImageCase;
    public int PatientEnabled;
    public String CaseImage;
    public List<RelationNameListBean> RelationNameList;
    public List<CaseItemListBean> CaseItemList;
    public static class RelationNameListBean {

        public String Code;
        public String Name;
    }

    public static class CaseItemListBean {

        public String CaseCode;
        public String Content;
        public String TeethStyle;
        /**
         * A single String rather than a list, so several images, if present, arrive packed in one
         * value.
         */
        public String Images;
        public String ToothPlace;
        public String Type;
        public String Id;
    }
}
