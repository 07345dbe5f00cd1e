/*
 * Holds one notification's data as Strings only, times and ids included, so no parsing or number
 * conversion happens here and every value passes through unchanged. Each field has a plain getter
 * and setter. toString prints a fixed subset of the fields.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, changing the field list changes the derived id and breaks
 * reading earlier serialized instances.
 */
public class MessageWxModebean implements Serializable {

    private String Nickname;
    private String HeadPhoto;
    private String MessageType;
    private String ScheduleName;
    private String ScheduleTime;
    private String RelationId;
    private String ApplicantName;
    private String Phone;
    /**
     * Time, SendTime and ScheduleTime are kept as raw text, so callers must parse them themselves.
     */
    private String Time;
    private String Remark;
    private String NotifyKind;
    /**
     * MsgId, BookingId, PatientId and RelationId are Strings, so comparing them needs equals, not
     * ==.
     */
    private String MsgId;
    private String SendTime;
    private String BookingId;
    private String State;
    private String PatientId;
    /**
     * Returned exactly as stored; the bean neither validates nor normalizes the address.
     */
    private String VideoUrl;

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getHeadPhoto() {
        return HeadPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        HeadPhoto = headPhoto;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getScheduleName() {
        return ScheduleName;
    }

    public void setScheduleName(String scheduleName) {
        ScheduleName = scheduleName;
    }

    public String getScheduleTime() {
        return ScheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        ScheduleTime = scheduleTime;
    }

    public String getRelationId() {
        return RelationId;
    }

    public void setRelationId(String relationId) {
        RelationId = relationId;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getNotifyKind() {
        return NotifyKind;
    }

    public void setNotifyKind(String notifyKind) {
        NotifyKind = notifyKind;
    }

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    /**
     * Prints only RelationId, ApplicantName, Phone, Time, Remark, NotifyKind, MsgId and SendTime;
     * the other nine fields are left out. Null fields appear as null inside the quotes. With
     * RelationId set to "7" and the rest unset, the result begins
     * MessageWxModebean{RelationId='7', ApplicantName='null', Phone='null'.
     */
    @Override
    public String toString() {
        return "MessageWxModebean{" +
                "RelationId='" + RelationId + '\'' +
                ", ApplicantName='" + ApplicantName + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Time='" + Time + '\'' +
                ", Remark='" + Remark + '\'' +
                ", NotifyKind='" + NotifyKind + '\'' +
                ", MsgId='" + MsgId + '\'' +
                ", SendTime='" + SendTime + '\'' +
                '}';
    }


}
