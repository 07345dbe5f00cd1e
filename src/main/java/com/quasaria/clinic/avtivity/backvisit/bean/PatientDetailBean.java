/*
 * Holds the detail of one follow-up record: the record's own fields, a patient summary, the
 * responsible doctor, the results entered against it and the workers assigned to it. Every nested
 * type is a static nested class implementing Serializable, so the whole object can be passed as a
 * Serializable extra. Accessors only store and return references, with no copying or checks. A
 * patient name and code can appear both at top level and inside PatientModel, and nothing here
 * keeps the two in step.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing members changes it and makes earlier serialized instances unreadable.
 */
public class PatientDetailBean extends BaseBean implements Serializable {

    private String Id;
    private String PatientCode;
    private PatientModelBean PatientModel;
    private String InterviewDate;
    private String DoctorCode;
    private DoctorModelBean DoctorModel;
    /**
     * State and InterviewType are primitives, so an absent value reads as 0, which looks the same
     * as an explicit 0.
     */
    private int State;
    private String Content;
    private String Note;
    private String Reason;
    private int InterviewType;
    private String InterviewTypeName;
    private String PatientName;
    private String CreatorName;
    private String CreateTime;
    /**
     * Declared as List, so serialization succeeds only when the list objects assigned are
     * themselves serializable, as ArrayList is. Null is allowed and stays null.
     */
    private List<InterviewResultListBean> InterviewResultList;
    private List<InterviewWorkerListBean> InterviewWorkerList;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getPatientCode() {
        return PatientCode;
    }

    public void setPatientCode(String PatientCode) {
        this.PatientCode = PatientCode;
    }

    public PatientModelBean getPatientModel() {
        return PatientModel;
    }

    public void setPatientModel(PatientModelBean PatientModel) {
        this.PatientModel = PatientModel;
    }

    public String getInterviewDate() {
        return InterviewDate;
    }

    public void setInterviewDate(String InterviewDate) {
        this.InterviewDate = InterviewDate;
    }

    public String getDoctorCode() {
        return DoctorCode;
    }

    public void setDoctorCode(String DoctorCode) {
        this.DoctorCode = DoctorCode;
    }

    public DoctorModelBean getDoctorModel() {
        return DoctorModel;
    }

    public void setDoctorModel(DoctorModelBean DoctorModel) {
        this.DoctorModel = DoctorModel;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public int getInterviewType() {
        return InterviewType;
    }

    public void setInterviewType(int InterviewType) {
        this.InterviewType = InterviewType;
    }

    public String getInterviewTypeName() {
        return InterviewTypeName;
    }

    public void setInterviewTypeName(String InterviewTypeName) {
        this.InterviewTypeName = InterviewTypeName;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String CreatorName) {
        this.CreatorName = CreatorName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Returns the stored list itself, so edits made through it show up in this bean and in any
     * later serialization.
     */
    public List<InterviewResultListBean> getInterviewResultList() {
        return InterviewResultList;
    }

    public void setInterviewResultList(List<InterviewResultListBean> InterviewResultList) {
        this.InterviewResultList = InterviewResultList;
    }

    public List<InterviewWorkerListBean> getInterviewWorkerList() {
        return InterviewWorkerList;
    }

    public void setInterviewWorkerList(List<InterviewWorkerListBean> InterviewWorkerList) {
        this.InterviewWorkerList = InterviewWorkerList;
    }

    /**
     * A static nested class, so it can be created without an outer PatientDetailBean, unlike
     * InterViewBean.PatientModel. Sex and Age are ints here rather than Strings.
     */
    public static class PatientModelBean implements Serializable{

        private String Id;
        private String PatientCode;
        /**
         * A boxed Integer, so a missing value stays null. Being public, it can also be set without
         * going through setEnabled.
         */
        public Integer Enabled;


        public Integer getEnabled() {
            return Enabled;
        }

        public void setEnabled(Integer enabled) {
            Enabled = enabled;
        }

        /**
         * Placed after the Enabled accessors; where a field sits in the class body has no effect
         * on access or serialization.
         */
        private String PatientName;
        private int Sex;
        private int Age;
        private boolean IsImportant;
        private boolean IsArrearage;
        private String Image;
        /**
         * Tel and Phone are separate fields with separate accessors; nothing here copies one into
         * the other.
         */
        private String Tel;
        private String Phone;

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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

        /**
         * Boolean accessors use the is prefix, giving isIsImportant and isIsArrearage for fields
         * already named with Is.
         */
        public boolean isIsImportant() {
            return IsImportant;
        }

        public void setIsImportant(boolean IsImportant) {
            this.IsImportant = IsImportant;
        }

        public boolean isIsArrearage() {
            return IsArrearage;
        }

        public void setIsArrearage(boolean IsArrearage) {
            this.IsArrearage = IsArrearage;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }
    }

    /**
     * Carries the same six fields as InterviewWorkerListBean, but the two are distinct types, so
     * moving a doctor into the worker list means copying each field.
     */
    public static class DoctorModelBean implements Serializable{

        private String WorkerId;
        private String WorkerCode;
        private String WorkerName;
        private String HeadImageUrl;
        private int WorkerType;
        private String Tel;

        public String getWorkerId() {
            return WorkerId;
        }

        public void setWorkerId(String WorkerId) {
            this.WorkerId = WorkerId;
        }

        public String getWorkerCode() {
            return WorkerCode;
        }

        public void setWorkerCode(String WorkerCode) {
            this.WorkerCode = WorkerCode;
        }

        public String getWorkerName() {
            return WorkerName;
        }

        public void setWorkerName(String WorkerName) {
            this.WorkerName = WorkerName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public int getWorkerType() {
            return WorkerType;
        }

        public void setWorkerType(int WorkerType) {
            this.WorkerType = WorkerType;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }
    }

    /**
     * Holds one result entry: the Result text, who recorded it (code, name and type) and
     * CreateTime, kept as a string with no date parsing here.
     */
    public static class InterviewResultListBean implements Serializable{

        private String Id;
        private String Result;
        private String WorkerCode;
        private String WorkerName;
        private int WorkerType;
        private String CreateTime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getWorkerCode() {
            return WorkerCode;
        }

        public void setWorkerCode(String WorkerCode) {
            this.WorkerCode = WorkerCode;
        }

        public String getWorkerName() {
            return WorkerName;
        }

        public void setWorkerName(String WorkerName) {
            this.WorkerName = WorkerName;
        }

        public int getWorkerType() {
            return WorkerType;
        }

        public void setWorkerType(int WorkerType) {
            this.WorkerType = WorkerType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    /**
     * Matches InterviewWorkerList in this package plus a Tel field. It is Serializable so it can
     * travel inside PatientDetailBean.
     */
    public static class InterviewWorkerListBean implements  Serializable{

        private String WorkerId;
        private String WorkerCode;
        private String WorkerName;
        private String HeadImageUrl;
        private int WorkerType;
        private String Tel;

        public String getWorkerId() {
            return WorkerId;
        }

        public void setWorkerId(String WorkerId) {
            this.WorkerId = WorkerId;
        }

        public String getWorkerCode() {
            return WorkerCode;
        }

        public void setWorkerCode(String WorkerCode) {
            this.WorkerCode = WorkerCode;
        }

        public String getWorkerName() {
            return WorkerName;
        }

        public void setWorkerName(String WorkerName) {
            this.WorkerName = WorkerName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public int getWorkerType() {
            return WorkerType;
        }

        public void setWorkerType(int WorkerType) {
            this.WorkerType = WorkerType;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }
    }
}
