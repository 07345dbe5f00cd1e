/*
 * Serializable model of one outward processing order in full: doctor, price, order number,
 * processing company, note, patient, visit time, settlement and finish status, a nested patient
 * model, a list of record entries and a list of processing items. Every accessor stores or returns
 * its field as is, with no validation, copying or derived values. The three nested static classes
 * implement Serializable as well. None of the classes declares serialVersionUID, so Java computes
 * a default one from each class's structure, and it changes whenever a field is added, removed or
 * retyped.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;
import java.util.List;

public class OutDetailsBeen implements Serializable {
    /**
     * The order Id is a String here, while nested record entries use an int Id.
     */
    private String Id;
    private String DoctorID;
    private String DoctorCode;
    private String DoctorName;
    //加工价格
    private double Price;
    //加工单号
    private String ProcessNum;
    //加工公司ID
    private int ProcessCompanyId;
    //加工公司名字
    private String ProcessCompanyName;
    //备注
    private String Note;
    //用户编号
    private String PatientCode;
    /**
     * Patient details are nested as their own object; PatientCode and PatientName on this class
     * are separate fields, and the accessors do nothing to keep the two copies in step.
     */
    private PatientModelBean PatientModel;
    /**
     * This is a boxed Integer, so it is null when never set, unlike the int fields that default to
     * 0; unboxing a null value into an int throws NullPointerException.
     */
    public Integer Enabled;
    //用户名字
    private String PatientName;
    //到诊时间
    private String VisitingTime;
    //结算状态
    private int Status;
    //加工单据完成状态
    public int FinishStatus;
    /**
     * FinishDate is kept as a raw String with no parsing; FinishStatus above is an int that reads
     * 0 until assigned.
     */
    public String FinishDate;

    public Integer getEnabled() {
        return Enabled;
    }

    public void setEnabled(Integer enabled) {
        Enabled = enabled;
    }

    /**
     * Both lists start null and are never created here, so callers must null-check before
     * iterating; the setters keep the caller's list itself rather than a copy.
     */
    private List<RecordListBean> RecordList;
    private List<ItemListBean> ItemList;
    /**
     * This public field is read and written directly with no accessor; the nested patient model
     * keeps its own separate Image.
     */
    public  String Image;

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(String DoctorID) {
        this.DoctorID = DoctorID;
    }

    public String getDoctorCode() {
        return DoctorCode;
    }

    public void setDoctorCode(String DoctorCode) {
        this.DoctorCode = DoctorCode;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getProcessNum() {
        return ProcessNum;
    }

    public void setProcessNum(String ProcessNum) {
        this.ProcessNum = ProcessNum;
    }

    public int getProcessCompanyId() {
        return ProcessCompanyId;
    }

    public void setProcessCompanyId(int ProcessCompanyId) {
        this.ProcessCompanyId = ProcessCompanyId;
    }

    public String getProcessCompanyName() {
        return ProcessCompanyName;
    }

    public void setProcessCompanyName(String ProcessCompanyName) {
        this.ProcessCompanyName = ProcessCompanyName;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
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

    public String getVisitingTime() {
        return VisitingTime;
    }

    public void setVisitingTime(String VisitingTime) {
        this.VisitingTime = VisitingTime;
    }

    /**
     * Reads 0 until set, since int fields default to zero; OutListWorkBeen rows carry their Status
     * as a String instead.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored reference, which is null until setRecordList is called, so changes made
     * through it affect this object.
     */
    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> RecordList) {
        this.RecordList = RecordList;
    }

    public List<ItemListBean> getItemList() {
        return ItemList;
    }

    public void setItemList(List<ItemListBean> ItemList) {
        this.ItemList = ItemList;
    }

    /**
     * Patient summary nested in the order; Sex is an int here, while the list-screen variant in
     * OutListWorkBeen keeps it as a String.
     */
    public static class PatientModelBean implements Serializable{
        /**
         * Nullable like the outer Enabled, and nothing links the two values.
         */
        public Integer Enabled;

        private String Id;
        private String PatientCode;
        private String PatientName;
        private int Sex;
        private String Age;
        /**
         * IsImportant and IsArrearage both default to false until set.
         */
        private boolean IsImportant;
        private boolean IsArrearage;
        private String Image;

        public Integer getEnabled() {
            return Enabled;
        }

        public void setEnabled(Integer enabled) {
            Enabled = enabled;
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

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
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
     * One record entry of the order, carrying an int Id, a ProcessId string, a contacter id and
     * name, a time string, an int status, a booking id, a nested ContactModel and a rework reason,
     * all set through plain setters.
     */
    public static class RecordListBean implements Serializable {

        private int Id;
        private String ProcessId;
        private String PatientCode;
        private String ProcessOrder;
        private String DayNum;
        private int ProcessCompanyContacterId;
        private String ProcessCompanyContacterName;
        private String CommonTime;
        private int Status;
        private String BookingId;
        private ProcessCompanyContacterList ContactModel;
        private String ReworkReason;

        public String getReworkReason() {
            return ReworkReason;
        }

        public void setReworkReason(String reworkReason) {
            ReworkReason = reworkReason;
        }

        public String getBookingId() {
            return BookingId;
        }

        public void setBookingId(String bookingId) {
            BookingId = bookingId;
        }

        public ProcessCompanyContacterList getContactModel() {
            return ContactModel;
        }

        public void setContactModel(ProcessCompanyContacterList contactModel) {
            ContactModel = contactModel;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getProcessId() {
            return ProcessId;
        }

        public void setProcessId(String ProcessId) {
            this.ProcessId = ProcessId;
        }

        public String getPatientCode() {
            return PatientCode;
        }

        public void setPatientCode(String PatientCode) {
            this.PatientCode = PatientCode;
        }

        /**
         * Returns the String field through an Object return type, so callers that need text must
         * cast it back or call toString; getDayNum and getProcessCompanyContacterName work the
         * same way.
         */
        public Object getProcessOrder() {
            return ProcessOrder;
        }

        public void setProcessOrder(String ProcessOrder) {
            this.ProcessOrder = ProcessOrder;
        }

        public Object getDayNum() {
            return DayNum;
        }

        public void setDayNum(String DayNum) {
            this.DayNum = DayNum;
        }

        /**
         * The contacter id is an int that reads 0 until set; the matching name is a separate
         * field, and nothing keeps the two consistent.
         */
        public int getProcessCompanyContacterId() {
            return ProcessCompanyContacterId;
        }

        public void setProcessCompanyContacterId(int ProcessCompanyContacterId) {
            this.ProcessCompanyContacterId = ProcessCompanyContacterId;
        }

        public Object getProcessCompanyContacterName() {
            return ProcessCompanyContacterName;
        }

        public void setProcessCompanyContacterName(String ProcessCompanyContacterName) {
            this.ProcessCompanyContacterName = ProcessCompanyContacterName;
        }

        public String getCommonTime() {
            return CommonTime;
        }

        public void setCommonTime(String CommonTime) {
            this.CommonTime = CommonTime;
        }

        /**
         * This row status is independent of the outer order's Status field.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }


    }
    /**
     * One processing item of the order: content and type each appear as an int code plus a display
     * name, with the price in the public ProcessContentPrice and the tooth positions as a list of
     * Integers.
     */
    public static class ItemListBean implements Serializable{
        /**
         * This public double is read directly; no code here sums it into the outer Price.
         */
        public double ProcessContentPrice;

        private String ProcessId;
        private int ProcessContent;
        private String ProcessContentName;
        private int ProcessType;
        private String ProcessTypeName;
        /**
         * Nullable Integer, separate from the outer Enabled.
         */
        public Integer Enabled;

        public Integer getEnabled() {
            return Enabled;
        }

        public void setEnabled(Integer enabled) {
            Enabled = enabled;
        }

        public String getProcessId() {
            return ProcessId;
        }

        public void setProcessId(String ProcessId) {
            this.ProcessId = ProcessId;
        }

        public int getProcessContent() {
            return ProcessContent;
        }

        public void setProcessContent(int ProcessContent) {
            this.ProcessContent = ProcessContent;
        }

        public String getProcessContentName() {
            return ProcessContentName;
        }

        public void setProcessContentName(String ProcessContentName) {
            this.ProcessContentName = ProcessContentName;
        }

        public int getProcessType() {
            return ProcessType;
        }

        public void setProcessType(int ProcessType) {
            this.ProcessType = ProcessType;
        }

        public String getProcessTypeName() {
            return ProcessTypeName;
        }

        public void setProcessTypeName(String ProcessTypeName) {
            this.ProcessTypeName = ProcessTypeName;
        }

        /**
         * Returns the stored list, which is null until setToothPlace runs; unlike
         * AddToothRequstbeen, the positions here are Integers rather than Strings.
         */
        public List<Integer> getToothPlace() {
            return ToothPlace;
        }

        public void setToothPlace(List<Integer> ToothPlace) {
            this.ToothPlace = ToothPlace;
        }

        private List<Integer> ToothPlace;

    }

}
