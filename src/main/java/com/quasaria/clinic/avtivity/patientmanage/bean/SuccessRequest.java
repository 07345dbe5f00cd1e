/*
 * Holds one decoded server reply: the error code, error message and paging counters come from the
 * parent class, while every other field holds one kind of payload, such as patient records,
 * booking and visit lists, payment data, interview data, or a single flag, code or price. The
 * accessors store and return the same references they are given. A list handed out by a getter is
 * therefore the one held here, and a caller's edits show up for every other reader.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.avtivity.history.bean.DoctorDoctor;
import com.quasaria.clinic.avtivity.paybalance.bean.BalanceOfPayment;
import com.quasaria.clinic.avtivity.paybalance.bean.TodayCost;
import com.quasaria.clinic.base.BaseBean;

import java.util.ArrayList;

/**
 * 通过各个请求成功对应的接口接收数据
 */
public class SuccessRequest extends BaseBean {

    /**
     * One object carries the results of many different requests, so each response fills only some
     * of these fields and the rest stay null, 0 or false.
     */
    // ErrorCode, ErrorMessage and the paging counters are BaseBean's: declared again here, Gson
    // refuses the class ("declares multiple JSON fields").
    private Patient PatientCentre;
    /**
     * Shares the Patient type with PatientCentre but binds to its own key, so a reply that carries
     * one of them leaves the other null.
     */
    private Patient PatientDetails;
    /**
     * The field name is itself the response key it binds to, so renaming it stops it from being
     * filled.
     */
    private ArrayList<BookingBooking> List;
    private ArrayList<SearchPatient> PatientList;//就诊记录
    //待缴费和已缴费
    private BalanceOfPayment BalanceOfPayment;
    private ArrayList<TodayCost> BalanceOfPaymentSearchList;//今日收费列表
    /**
     * Public and also wrapped by a getter and setter, so direct writes and setter writes change
     * the same field.
     */
    public ArrayList<PatlogBooking> TodayPatlogBookingList;//待诊列表
    private ArrayList<PatientProcess> ProcessList;//诊疗过程列表
    public ArrayList<PatientInterview> InterviewList;//回访数据
    /**
     * A missing key leaves this false, which cannot be told apart from an explicit false.
     */
    private boolean IsUpdate;//kefu
    private String VersionNum;//kefu
    public ArrayList<DoctorDoctor> WorkerList;
    public ArrayList<InterviewDetails.CodeName> InterviewStatusList;//回访状态
    private ArrayList<PatientInterviewResult> ResultList;
    public ArrayList<String> InterviewDate;//回访时间
    /**
     * Stays 0 when the reply has no Flag, so a 0 sent by the server looks the same as an absent
     * value.
     */
    public int Flag;
    public String DoctorCode;//标签联系人编码
    public String DoctorName;//标签联系人名称
    /**
     * Kept as a String, so any arithmetic has to parse it first and handle null when the reply
     * omits it.
     */
    public String PrivilegePrice;//计算价格的折扣
    public String CostCode;//删除套餐的code
    /**
     * Like PrivilegePrice and CostCode, this has no accessor and is read directly.
     */
    public String Id;

    /**
     * Returns the inherited field; as an int it reads 0 when the reply carried no error code.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public Patient getPatientCentre() {
        return PatientCentre;
    }

    public void setPatientCentre(Patient patientCentre) {
        PatientCentre = patientCentre;
    }

    public Patient getPatientDetails() {
        return PatientDetails;
    }

    public void setPatientDetails(Patient patientDetails) {
        PatientDetails = patientDetails;
    }

    /**
     * The paging counters are inherited ints and stay 0 on replies that are not paged.
     */
    public int getItemsPerPage() {
        return ItemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        ItemsPerPage = itemsPerPage;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public void setTotalItems(int totalItems) {
        TotalItems = totalItems;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    /**
     * Returns the stored list itself rather than a copy, and null when the reply had no List key.
     */
    public ArrayList<BookingBooking> getList() {
        return List;
    }

    public void setList(ArrayList<BookingBooking> list) {
        List = list;
    }

    public ArrayList<SearchPatient> getPatientList() {
        return PatientList;
    }

    public void setPatientList(ArrayList<SearchPatient> patientList) {
        PatientList = patientList;
    }

    public BalanceOfPayment getBalanceOfPayment() {
        return BalanceOfPayment;
    }

    public void setBalanceOfPayment(BalanceOfPayment balanceOfPayment) {
        BalanceOfPayment = balanceOfPayment;
    }

    public ArrayList<TodayCost> getBalanceOfPaymentSearchList() {
        return BalanceOfPaymentSearchList;
    }

    public void setBalanceOfPaymentSearchList(ArrayList<TodayCost> balanceOfPaymentSearchList) {
        BalanceOfPaymentSearchList = balanceOfPaymentSearchList;
    }

    public ArrayList<PatlogBooking> getTodayPatlogBookingList() {
        return TodayPatlogBookingList;
    }

    public void setTodayPatlogBookingList(ArrayList<PatlogBooking> todayPatlogBookingList) {
        TodayPatlogBookingList = todayPatlogBookingList;
    }

    public ArrayList<PatientProcess> getProcessList() {
        return ProcessList;
    }

    public void setProcessList(ArrayList<PatientProcess> processList) {
        ProcessList = processList;
    }

    public ArrayList<PatientInterview> getInterviewList() {
        return InterviewList;
    }

    public void setInterviewList(ArrayList<PatientInterview> interviewList) {
        InterviewList = interviewList;
    }

    /**
     * The accessor pair is named isUpdate/setUpdate, not after the field; field-based JSON binding
     * still uses the IsUpdate name.
     */
    public boolean isUpdate() {
        return IsUpdate;
    }

    public void setUpdate(boolean update) {
        IsUpdate = update;
    }

    public String getVersionNum() {
        return VersionNum;
    }

    public void setVersionNum(String versionNum) {
        VersionNum = versionNum;
    }

    public ArrayList<DoctorDoctor> getWorkerList() {
        return WorkerList;
    }

    public void setWorkerList(ArrayList<DoctorDoctor> workerList) {
        WorkerList = workerList;
    }

    public ArrayList<InterviewDetails.CodeName> getInterviewStatusList() {
        return InterviewStatusList;
    }

    public void setInterviewStatusList(ArrayList<InterviewDetails.CodeName> interviewStatusList) {
        InterviewStatusList = interviewStatusList;
    }

    public ArrayList<PatientInterviewResult> getResultList() {
        return ResultList;
    }

    public void setResultList(ArrayList<PatientInterviewResult> resultList) {
        ResultList = resultList;
    }

    public ArrayList<String> getInterviewDate() {
        return InterviewDate;
    }

    public void setInterviewDate(ArrayList<String> interviewDate) {
        InterviewDate = interviewDate;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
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

    /**
     * Static, so instances can be created without an enclosing SuccessRequest, which lets
     * ResultList entries be built on their own.
     */
    public static class PatientInterviewResult {

        /**
         * The time is kept as text and never parsed here, so any ordering or formatting is left to
         * the reader.
         */
        public String AddDateTime;
        public String Name;
        public String Result;
        public String WorkerType;

        public String getAddDateTime() {
            return AddDateTime;
        }

        public void setAddDateTime(String addDateTime) {
            AddDateTime = addDateTime;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public String getWorkerType() {
            return WorkerType;
        }

        public void setWorkerType(String workerType) {
            WorkerType = workerType;
        }
    }
}
