/*
 * Holds a follow-up detail as public fields with no accessors, nested into patient, doctor, result
 * and worker types, so callers read and write members directly. It has the same overall shape as
 * PatientDetailBean, but adds HospitalCode, PatientID, PatientsWithName, PatientType,
 * PatientTypeName and Type. It does not implement Serializable or Parcelable.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import java.util.List;

/**
 * @explain 随访详情
 */

public class ReturnVisitDetailBean {

    public String Id;
    public String HospitalCode;
    public String PatientID;
    public PatientModelBean PatientModel;
    public String PatientsWithName;
    public String DoctorCode;
    public DoctorModelBean DoctorModel;
    public int State;
    public String Content;
    public String Note;
    public String Reason;
    public int InterviewType;
    public String InterviewTypeName;
    public String PatientName;
    public String InterviewDate;
    public String PatientType;
    public String PatientTypeName;
    public String CreatorName;
    public String CreateTime;
    /**
     * A primitive int defaulting to 0, whereas InterViewBean.Items.Type is a nullable Integer.
     */
    public int Type;
    public List<InterviewResultListBean> InterviewResultList;
    public List<InterviewWorkerListBean> InterviewWorkerList;

    public static class PatientModelBean {
        /**
         * Id : 文件主键 头像等
         * PatientCode : 病人编码
         * PatientName : 病人姓名
         * MemberName : 会员名称
         * Age : 0
         * Enabled : 0
         * Sex : 0
         * MembershipCardNumber : 会员卡编号
         * BirthDate : 出生年月
         * IsImportant : false
         * Tel : 电话号码
         * Phone : 警用手机号码
         */

        public String Id;
        public String PatientCode;
        public String PatientName;
        public String MemberName;
        public int Age;
        /**
         * A primitive int here, so an absent value reads as 0 rather than null as in the other
         * patient beans.
         */
        public int Enabled;
        public int Sex;
        public String MembershipCardNumber;
        public String BirthDate;
        public boolean IsImportant;
        /**
         * IsImportant2 is an independent flag beside IsImportant; nothing here ties their values
         * together.
         */
        public boolean IsImportant2;
        public String Tel;
        public String Phone;
        public String Image;
        public boolean IsArrearage;
    }

    /**
     * Has the same six fields as InterviewWorkerListBean in a different order. They are still
     * distinct types, so one cannot stand in for the other.
     */
    public static class DoctorModelBean {
        /**
         * WorkerId : 员工编码
         * WorkerCode : 医生编码
         * WorkerName : 医生名称
         * WorkerType : 0
         */

        public String WorkerId;
        public String WorkerCode;
        public String WorkerName;
        public String HeadImageUrl;
        public int WorkerType;
        public String Tel;
    }

    public static class InterviewResultListBean {
        /**
         * Id : 主键编码   guid
         * Result : var
         * WorkerCode : var
         * WorkerName : var
         * WorkerType : 0
         * CreateTime : 随访日期
         */

        public String Id;
        public String Result;
        public String WorkerCode;
        public String WorkerName;
        public int WorkerType;
        public String CreateTime;
    }

    public static class InterviewWorkerListBean {
        /**
         * WorkerId : 员工编码
         * WorkerCode : 医生编码
         * WorkerName : 医生名称
         * WorkerType : 0
         */

        public String WorkerId;
        public String WorkerCode;
        public String WorkerName;
        public String HeadImageUrl;
        public String Tel;
        public int WorkerType;
    }
}
