/*
 * Holds one process order for a patient: patient and doctor identity, dates and a tracking number,
 * company, claim and return details, price and status numbers, plus a list of per-tooth-place
 * entries. All state is private and reached through getter/setter pairs that store or return
 * values as given, with no checks or conversion. The nested PatientToothPlaceDetails type holds
 * the per-entry data in the same style. Dates stay as strings, and counts and statuses are kept as
 * separate fields that no code here derives from each other.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.ArrayList;

/**
 * 患者加工信息实体类
 */
public class PatientProcess extends BaseBean {

    private String Id;
    private String PatientCode;
    private String PatientName;
    private String VisitingTime;
    /**
     * ProcessStatus is a String while Status below is an int; nothing in this class links the two,
     * so each must be set on its own.
     */
    private String ProcessStatus;
    private String Processcompany;
    private String ProcesscompanyName;
    private String ProcessOrder;
    private String SendDateTime;
    private String Tel;
    private String ClaimUser;
    private String ReturnDateTime;
    private String ProcessNum;
    private String DoctorCode;
    private String DoctorName;
    private String Note;
    private String PatlogID;

    /**
     * Stays null until setToothPlaceList is called; read code must handle a null list as well as
     * an empty one.
     */
    private ArrayList<PatientToothPlaceDetails> ToothPlaceList;

    /**
     * Price is a double, so amounts carry binary floating-point rounding, e.g. 0.1 + 0.2 does not
     * equal exactly 0.3.
     */
    private double Price;
    /**
     * Stored separately from ToothPlaceList; nothing here keeps it equal to the list's size.
     */
    private int ToothPlaceNum;
    private int Status;
    /**
     * Primitive ints, so Status and DayNum read as 0 when never set.
     */
    private int DayNum;

    /**
     * A static nested class, so instances need no enclosing PatientProcess and are created with a
     * plain new call.
     */
    public static class PatientToothPlaceDetails {
        private String Id;
        /**
         * Stored as an independent string; no code here checks it against any PatientProcess Id.
         */
        private String ProcessId;
        private String ToothPlace;
        private String ProcessContent;
        private String ProcessContentName;
        private String ProcessType;
        private String ProcessTypeName;
        private String ToothPlaceType;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getProcessId() {
            return ProcessId;
        }

        public void setProcessId(String processId) {
            ProcessId = processId;
        }

        public String getToothPlace() {
            return ToothPlace;
        }

        public void setToothPlace(String toothPlace) {
            ToothPlace = toothPlace;
        }

        public String getProcessContent() {
            return ProcessContent;
        }

        public void setProcessContent(String processContent) {
            ProcessContent = processContent;
        }

        public String getProcessContentName() {
            return ProcessContentName;
        }

        public void setProcessContentName(String processContentName) {
            ProcessContentName = processContentName;
        }

        public String getProcessType() {
            return ProcessType;
        }

        public void setProcessType(String processType) {
            ProcessType = processType;
        }

        public String getProcessTypeName() {
            return ProcessTypeName;
        }

        public void setProcessTypeName(String processTypeName) {
            ProcessTypeName = processTypeName;
        }

        public String getToothPlaceType() {
            return ToothPlaceType;
        }

        public void setToothPlaceType(String toothPlaceType) {
            ToothPlaceType = toothPlaceType;
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPatientCode() {
        return PatientCode;
    }

    public void setPatientCode(String patientCode) {
        PatientCode = patientCode;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getVisitingTime() {
        return VisitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        VisitingTime = visitingTime;
    }

    public String getProcessStatus() {
        return ProcessStatus;
    }

    public void setProcessStatus(String processStatus) {
        ProcessStatus = processStatus;
    }

    public String getProcesscompany() {
        return Processcompany;
    }

    public void setProcesscompany(String processcompany) {
        Processcompany = processcompany;
    }

    public String getProcesscompanyName() {
        return ProcesscompanyName;
    }

    public void setProcesscompanyName(String processcompanyName) {
        ProcesscompanyName = processcompanyName;
    }

    public String getProcessOrder() {
        return ProcessOrder;
    }

    public void setProcessOrder(String processOrder) {
        ProcessOrder = processOrder;
    }

    public String getSendDateTime() {
        return SendDateTime;
    }

    public void setSendDateTime(String sendDateTime) {
        SendDateTime = sendDateTime;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getClaimUser() {
        return ClaimUser;
    }

    public void setClaimUser(String claimUser) {
        ClaimUser = claimUser;
    }

    public String getReturnDateTime() {
        return ReturnDateTime;
    }

    public void setReturnDateTime(String returnDateTime) {
        ReturnDateTime = returnDateTime;
    }

    public String getProcessNum() {
        return ProcessNum;
    }

    public void setProcessNum(String processNum) {
        ProcessNum = processNum;
    }

    public String getDoctorCode() {
        return DoctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        DoctorCode = doctorCode;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getPatlogID() {
        return PatlogID;
    }

    public void setPatlogID(String patlogID) {
        PatlogID = patlogID;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it also change this
     * record.
     */
    public ArrayList<PatientToothPlaceDetails> getToothPlaceList() {
        return ToothPlaceList;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through here; passing null clears it.
     */
    public void setToothPlaceList(ArrayList<PatientToothPlaceDetails> toothPlaceList) {
        ToothPlaceList = toothPlaceList;
    }

    public double getPrice() {
        return Price;
    }

    /**
     * Accepts any double, including negative values, with no rounding.
     */
    public void setPrice(double price) {
        Price = price;
    }

    public int getToothPlaceNum() {
        return ToothPlaceNum;
    }

    public void setToothPlaceNum(int toothPlaceNum) {
        ToothPlaceNum = toothPlaceNum;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDayNum() {
        return DayNum;
    }

    public void setDayNum(int dayNum) {
        DayNum = dayNum;
    }
}
