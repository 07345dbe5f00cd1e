/*
 * Holds one page of follow-up log records: page counters plus a list of Items, each an interview
 * record with patient, doctor, assigned workers and text fields. Accessors only store and return
 * values, with no checks or copying. The one computed hook is getSubDayItem, which hands
 * CreateTime to the DateUtils SumDay contract. Items and PatientModel are non-static inner
 * classes, so each instance is tied to an enclosing InterViewBean.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.utils.DateUtils;

import java.util.List;

/**
 * @explain 回访模块-回访日志
 */

public class InterViewBean {
    /**
     * 服务中
     */
    public static final int STATE_PROGRESS = 0;
    /**
     * 已取消
     */
    public static final int STATE_CANCELLED = 1;
    /**
     * 服务结束
     */
    public static final int STATE_FINISH = 2;

    /**
     * Paging counters are stored as given; nothing here checks that CurrentPage is within
     * TotalPages or that Items holds at most ItemsPerPage entries.
     */
    private int CurrentPage;
    private int TotalPages;
    private int TotalItems;
    private int ItemsPerPage;
    /**
     * Null until set. getItems returns this same list object, so a caller that adds or removes
     * entries changes the bean's contents.
     */
    private List<Items> Items;

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalItems(int TotalItems) {
        this.TotalItems = TotalItems;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public void setItemsPerPage(int ItemsPerPage) {
        this.ItemsPerPage = ItemsPerPage;
    }

    public int getItemsPerPage() {
        return ItemsPerPage;
    }

    public void setItems(List<Items> Items) {
        this.Items = Items;
    }

    public List<Items> getItems() {
        return Items;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing InterViewBean, written as
     * outer.new Items(). It implements SumDay so DateUtils code can read a date string from each
     * record.
     */
    public class Items implements DateUtils.SumDay {
        private String Id;
        private String PatientCode;
        private PatientModel PatientModel;
        private String InterviewDate;
        private String DoctorCode;
        private DoctorModel DoctorModel;
        /**
         * A primitive int that reads as 0 when unset. The outer class names 0, 1 and 2 as
         * STATE_PROGRESS, STATE_CANCELLED and STATE_FINISH.
         */
        private int State;
        private String Content;
        private String Note;
        private String Reason;
        private int InterviewType;
        private String InterviewTypeName;
        private String CreatorName;
        private String CreateTime;
        private String PatientName;
        /**
         * Enabled and Type are boxed Integers, so they stay null when absent rather than becoming
         * 0. Type has no accessor and is read directly as a public field.
         */
        public Integer Enabled;
        public Integer Type;

        /**
         * Elements are the package-private InterviewWorkerList class, so code outside this package
         * can hold the list but cannot name its element type.
         */
        private List<InterviewWorkerList> InterviewWorkerList;

        public Integer getEnabled() {
            return Enabled;
        }

        public void setEnabled(Integer enabled) {
            Enabled = enabled;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return Id;
        }

        public void setPatientCode(String PatientCode) {
            this.PatientCode = PatientCode;
        }

        public String getPatientCode() {
            return PatientCode;
        }

        public void setPatientModel(PatientModel PatientModel) {
            this.PatientModel = PatientModel;
        }

        public PatientModel getPatientModel() {
            return PatientModel;
        }

        public void setInterviewDate(String InterviewDate) {
            this.InterviewDate = InterviewDate;
        }

        public String getInterviewDate() {
            return InterviewDate;
        }

        public void setDoctorCode(String DoctorCode) {
            this.DoctorCode = DoctorCode;
        }

        public String getDoctorCode() {
            return DoctorCode;
        }

        public void setDoctorModel(DoctorModel DoctorModel) {
            this.DoctorModel = DoctorModel;
        }

        public DoctorModel getDoctorModel() {
            return DoctorModel;
        }

        public void setInterviewWorkerList(List<InterviewWorkerList> InterviewWorkerList) {
            this.InterviewWorkerList = InterviewWorkerList;
        }

        public List<InterviewWorkerList> getInterviewWorkerList() {
            return InterviewWorkerList;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getState() {
            return State;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getContent() {
            return Content;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getNote() {
            return Note;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getReason() {
            return Reason;
        }

        public void setInterviewType(int InterviewType) {
            this.InterviewType = InterviewType;
        }

        public int getInterviewType() {
            return InterviewType;
        }

        public void setInterviewTypeName(String InterviewTypeName) {
            this.InterviewTypeName = InterviewTypeName;
        }

        public String getInterviewTypeName() {
            return InterviewTypeName;
        }

        public void setCreatorName(String CreatorName) {
            this.CreatorName = CreatorName;
        }

        public String getCreatorName() {
            return CreatorName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * Returns CreateTime, not InterviewDate, so DateUtils sees each record's creation time
         * string; a null CreateTime is passed through unchanged.
         */
        @Override
        public String getSubDayItem() {
            return CreateTime;
        }
    }

    /**
     * Patient summary attached to an Items record; like Items it is a non-static inner class. Sex
     * and Age are Strings here, while PatientDetailBean.PatientModelBean types them as int, so
     * values need conversion to move between the two.
     */
    public class PatientModel {
        private String Id;
        private String PatientCode;
        private String PatientName;
        private String Sex;
        private String Age;
        /**
         * Primitive booleans, so both read as false when never set.
         */
        private boolean IsImportant;
        private boolean IsArrearage;
        private String Image;
        private String Tel;
        /**
         * Boxed, so a missing value stays null instead of 0.
         */
        public Integer Enabled;

        public Integer getEnabled() {
            return Enabled;
        }

        public void setEnabled(Integer enabled) {
            Enabled = enabled;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getTel() {
            return Tel;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return Id;
        }

        public void setPatientCode(String PatientCode) {
            this.PatientCode = PatientCode;
        }

        public String getPatientCode() {
            return PatientCode;
        }

        public void setPatientName(String PatientName) {
            this.PatientName = PatientName;
        }

        public String getPatientName() {
            return PatientName;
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

        public void setIsImportant(boolean IsImportant) {
            this.IsImportant = IsImportant;
        }

        /**
         * This boolean getter uses the get prefix, while PatientDetailBean's matching accessor is
         * named isIsImportant.
         */
        public boolean getIsImportant() {
            return IsImportant;
        }

        public void setIsArrearage(boolean IsArrearage) {
            this.IsArrearage = IsArrearage;
        }

        public boolean getIsArrearage() {
            return IsArrearage;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getImage() {
            return Image;
        }
    }
}
