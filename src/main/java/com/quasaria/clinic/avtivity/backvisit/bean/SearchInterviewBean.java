/*
 * Models a paged search result as plain mutable objects. The outer bean holds a list of ItemsBean,
 * and each item nests a patient summary, one doctor summary and a list of worker summaries. Each
 * getter hands back the stored reference itself, so a caller that changes a returned list or
 * nested bean changes the item too. Nothing here validates or converts values. Unset object fields
 * stay null, and unset int and boolean fields read as 0 and false.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

/**
 * Adds only the Items list to whatever BaseBean already carries.
 */
public class SearchInterviewBean extends BaseBean {

    /**
     * Null until setItems is called, so getItems returns null rather than an empty list and
     * callers must check before iterating.
     */
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One record per list entry. State and InterviewType are kept as raw ints, and the readable
     * type text is held separately in InterviewTypeName.
     */
    public static class ItemsBean {

        private String Id;
        private String PatientCode;
        private PatientModelBean PatientModel;
        /**
         * InterviewDate and CreateTime are plain strings that are never parsed here, so their
         * format is whatever was set.
         */
        private String InterviewDate;
        private String DoctorCode;
        private DoctorModelBean DoctorModel;
        /**
         * This is a primitive int, so a record whose state was never set reads as 0 and cannot be
         * told apart from an explicit 0.
         */
        private int State;
        private String Content;
        private String Note;
        private String Reason;
        private int InterviewType;
        private String InterviewTypeName;
        private String CreatorName;
        private String CreateTime;
        /**
         * This list can be null. Its entries carry the same six fields as DoctorModelBean, but
         * they are a separate type, so values have to be copied field by field to move between the
         * two.
         */
        private List<InterviewWorkerListBean> InterviewWorkerList;

        /**
         * This field is public and has no getter or setter, unlike every other field of ItemsBean,
         * so code reads and writes it directly.
         */
        public int Type;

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

        public List<InterviewWorkerListBean> getInterviewWorkerList() {
            return InterviewWorkerList;
        }

        public void setInterviewWorkerList(List<InterviewWorkerListBean> InterviewWorkerList) {
            this.InterviewWorkerList = InterviewWorkerList;
        }

        /**
         * The patient summary nested in one item. Enabled is its only public field; every other
         * field goes through accessors.
         */
        public static class PatientModelBean {

            /**
             * A boxed Integer, so it can be null. getEnabled returns that null, and unboxing the
             * result into an int would throw NullPointerException.
             */
            public Integer Enabled;
            private String Id;
            private String PatientCode;
            private String PatientName;
            private int Sex;
            private int Age;
            /**
             * The boolean accessors are named isIsImportant and isIsArrearage, built from the
             * field names. Renaming a field without its accessors changes nothing for callers, but
             * renaming an accessor breaks every caller.
             */
            private boolean IsImportant;
            private boolean IsArrearage;
            private String Image;
            private String Tel;

            public Integer getEnabled() {
                return Enabled;
            }

            /**
             * The assignment works without this because the parameter name differs from the field
             * name in case.
             */
            public void setEnabled(Integer enabled) {
                Enabled = enabled;
            }



            public String getTel() {
                return Tel;
            }

            public void setTel(String tel) {
                Tel = tel;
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
         * The single doctor attached to an item. It has the same fields and accessors as
         * InterviewWorkerListBean but no type relation to it, so an instance of one cannot be
         * assigned to the other.
         */
        public static class DoctorModelBean {

            private String WorkerId;
            private String WorkerCode;
            private String WorkerName;
            private String HeadImageUrl;
            /**
             * WorkerType is an int and reads 0 when it was never set.
             */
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
         * One entry per worker in InterviewWorkerList, structurally identical to DoctorModelBean.
         */
        public static class InterviewWorkerListBean {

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
}
