/*
 * Holds a list of interview records, plus whatever BaseBean adds. Each record carries its patient,
 * its doctor, the workers assigned to it, and its state, type, text fields and timestamps. Every
 * class here is a plain holder of fields whose getters and setters do no checking or conversion.
 * Dates and times stay as strings, and the nested PatientModelBean, DoctorModelBean and
 * InterviewWorkerListBean objects hang off each ItemsBean. Field names keep an upper-case first
 * letter, and renaming one changes the name any reflection-based mapper would look for.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class AllInterviewBean extends BaseBean {


    /**
     * Null until set; nothing here creates an empty list, so callers must handle null.
     */
    private List<ItemsBean> Items;

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this bean.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One interview record. Its getters return stored references directly, so the nested models
     * and lists are shared with whoever holds them.
     */
    public static class ItemsBean {

        private String Id;
        private String PatientCode;
        private PatientModelBean PatientModel;
        /**
         * Kept as raw text; any parsing into a date happens outside this class.
         */
        private String InterviewDate;
        private String DoctorCode;
        private DoctorModelBean DoctorModel;
        /**
         * A primitive, so a record that never had State set reads 0, which cannot be told apart
         * from an explicit 0.
         */
        private int State;
        private String Content;
        private String Note;
        private String Reason;
        /**
         * The numeric type, with InterviewTypeName as its text. The two are set separately, and
         * nothing here keeps them in agreement.
         */
        private int InterviewType;
        private String InterviewTypeName;
        private String CreatorName;
        private String CreateTime;
        /**
         * Public and without accessors, unlike the other fields, so it is read and written
         * directly.
         */
        public int Type;
        /**
         * Null until set, like Items.
         */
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
         * The patient fields attached to an interview record.
         */
        public static class PatientModelBean {

            private String Id;
            private String PatientCode;
            private String PatientName;
            /**
             * Sex and Age are primitives that default to 0 when not set.
             */
            private int Sex;
            private int Age;
            /**
             * Both flags default to false; their getters are named isIsX rather than isX.
             */
            private boolean IsImportant;
            private boolean IsArrearage;
            private String Image;
            private String Tel;// 联系电话
            /**
             * A boxed Integer, so null (not set) is distinct from 0. It is public and also has
             * accessors.
             */
            public Integer Enabled;

            public Integer getEnabled() {
                return Enabled;
            }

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
         * The record's doctor. It has the same five fields as InterviewWorkerListBean but is a
         * separate type, so neither can be assigned to the other.
         */
        public static class DoctorModelBean {

            private String WorkerId;
            private String WorkerCode;
            private String WorkerName;
            private String HeadImageUrl;
            /**
             * A primitive int, 0 when not set.
             */
            private int WorkerType;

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
        }

        /**
         * One worker assigned to the interview, in the same shape as DoctorModelBean.
         */
        public static class InterviewWorkerListBean {

            private String WorkerId;
            private String WorkerCode;
            private String WorkerName;
            private String HeadImageUrl;
            private int WorkerType;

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
        }
    }
}
