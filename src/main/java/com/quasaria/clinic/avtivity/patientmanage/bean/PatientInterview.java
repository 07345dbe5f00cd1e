/*
 * Holds one interview entry as private fields reached only through getter/setter pairs, plus a
 * toString that prints every field for logging or debugging. The fields carry doctor code and
 * name, date, user, type name, free-text content, result, service, quality and note, all as
 * strings, and an int flag. The class extends BaseBean, so it also carries whatever that base type
 * defines.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.base.BaseBean;

/**
 * 患者回访信息实体类
 */
public class PatientInterview extends BaseBean {

    private String Id;
    private String DoctorCode;
    private String DoctorName;
    private String InterviewDate;
    private String InterviewUser;
    private String InterviewTypeName;
    private String Content;
    private String Result;
    private String Service;
    private String Quality;
    private String Note;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers; it is 0 until
     * set.
     */
    private int IsReturn;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public String getInterviewDate() {
        return InterviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        InterviewDate = interviewDate;
    }

    public String getInterviewUser() {
        return InterviewUser;
    }

    public void setInterviewUser(String interviewUser) {
        InterviewUser = interviewUser;
    }

    public String getInterviewTypeName() {
        return InterviewTypeName;
    }

    public void setInterviewTypeName(String interviewTypeName) {
        InterviewTypeName = interviewTypeName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getQuality() {
        return Quality;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * Named getIsReturn rather than isReturn because the field is an int, not a boolean.
     */
    public int getIsReturn() {
        return IsReturn;
    }

    public void setIsReturn(int isReturn) {
        IsReturn = isReturn;
    }

    /**
     * Builds the text by string concatenation, so any null field prints as the word null inside
     * the quotes, e.g. Note='null'.
     */
    @Override
    public String toString() {
        // The InterviewUser value appears under the label Interview, so search logs for that
        // label, not InterviewUser; IsReturn is printed without quotes because it is a number.
        return "PatientInterview{" +
                "Id='" + Id + '\'' +
                ", DoctorCode='" + DoctorCode + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", InterviewDate='" + InterviewDate + '\'' +
                ", Interview='" + InterviewUser + '\'' +
                ", InterviewTypeName='" + InterviewTypeName + '\'' +
                ", Content='" + Content + '\'' +
                ", Result='" + Result + '\'' +
                ", Service='" + Service + '\'' +
                ", Quality='" + Quality + '\'' +
                ", Note='" + Note + '\'' +
                ", IsReturn=" + IsReturn +
                '}';
    }
}
