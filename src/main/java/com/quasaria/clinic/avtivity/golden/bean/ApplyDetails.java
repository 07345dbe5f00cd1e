/*
 * Holds the details of one apply order and extends BaseBean, from which it takes the ErrorCode and
 * ErrorMessage fields that its first accessors read and write. Every data field is public and also
 * has a getter and setter, so direct field access and the accessors reach the same storage. The
 * class implements Serializable, so serializing an instance also writes the OrderStepsList and
 * RefundPlanList contents, and their element types must be serializable too. Money values such as
 * AmountApp, DownPayments and AmountTotal are kept as Strings and must be parsed before any
 * arithmetic.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ApplyDetails extends BaseBean implements Serializable {

    public String OrderId;
    public String ProductName;
    public String PatientCode;
    public String PatientName;
    public String AmountApp;
    public int InstalmentsNum;
    public String PhotoUrl;
    public int OrderSteps;
    public String AddTime;
    public String CustomerRealName;
    public int PatientRelation;
    public String HospitalName;
    public String CustomerRebateValue;
    public String CostCode;
    public String CaseCode;
    public String CostType;
    /**
     * IsPay is a String, not a boolean, so it is compared as text rather than tested as a flag.
     */
    public String IsPay;
    public String Image;
    public String Sign;
    public String QRcode;
    public int IsImageCase;
    public String PatientRelationName;
    public String DownPayments;
    public String AmountTotal;
    public String NowStep;
    public String OrderNo;
    public String CancelReason;
    public String OrderStepsStatus;
    public String ProductId;
    public int Status;
    /**
     * OrderSteps is both an int field and the element type of this list; Java keeps field and type
     * names apart, so both uses compile.
     */
    public List<OrderSteps> OrderStepsList;
    public List<RefundPlan> RefundPlanList;

    /**
     * ErrorMessage is not declared in this class, so this getter and its setter act on the field
     * inherited from BaseBean.
     */
    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Like ErrorMessage, ErrorCode is inherited from BaseBean and defaults to 0 until it is set.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public String getAmountApp() {
        return AmountApp;
    }

    public void setAmountApp(String amountApp) {
        AmountApp = amountApp;
    }

    public int getInstalmentsNum() {
        return InstalmentsNum;
    }

    public void setInstalmentsNum(int instalmentsNum) {
        InstalmentsNum = instalmentsNum;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    /**
     * Returns the int field OrderSteps, not the OrderStepsList list, which has its own accessor
     * pair below.
     */
    public int getOrderSteps() {
        return OrderSteps;
    }

    public void setOrderSteps(int orderSteps) {
        OrderSteps = orderSteps;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getCustomerRealName() {
        return CustomerRealName;
    }

    public void setCustomerRealName(String customerRealName) {
        CustomerRealName = customerRealName;
    }

    public int getPatientRelation() {
        return PatientRelation;
    }

    public void setPatientRelation(int patientRelation) {
        PatientRelation = patientRelation;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getCustomerRebateValue() {
        return CustomerRebateValue;
    }

    public void setCustomerRebateValue(String customerRebateValue) {
        CustomerRebateValue = customerRebateValue;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    public String getCaseCode() {
        return CaseCode;
    }

    public void setCaseCode(String caseCode) {
        CaseCode = caseCode;
    }

    public String getCostType() {
        return CostType;
    }

    public void setCostType(String costType) {
        CostType = costType;
    }

    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String isPay) {
        IsPay = isPay;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    /**
     * The getter name keeps the field's mixed case, so it reads getQRcode rather than getQrCode.
     */
    public String getQRcode() {
        return QRcode;
    }

    /**
     * The parameter has the same name as the field, so this.QRcode is needed; without it the
     * assignment would write the parameter back to itself and leave the field unchanged.
     */
    public void setQRcode(String QRcode) {
        this.QRcode = QRcode;
    }

    public List<OrderSteps> getOrderStepsList() {
        return OrderStepsList;
    }

    public void setOrderStepsList(List<OrderSteps> orderStepsList) {
        OrderStepsList = orderStepsList;
    }

    public List<RefundPlan> getRefundPlanList() {
        return RefundPlanList;
    }

    public void setRefundPlanList(List<RefundPlan> refundPlanList) {
        RefundPlanList = refundPlanList;
    }

    public int getIsImageCase() {
        return IsImageCase;
    }

    public void setIsImageCase(int isImageCase) {
        IsImageCase = isImageCase;
    }

    public String getPatientRelationName() {
        return PatientRelationName;
    }

    public void setPatientRelationName(String patientRelationName) {
        PatientRelationName = patientRelationName;
    }

    public String getDownPayments() {
        return DownPayments;
    }

    public void setDownPayments(String downPayments) {
        DownPayments = downPayments;
    }

    public String getAmountTotal() {
        return AmountTotal;
    }

    public void setAmountTotal(String amountTotal) {
        AmountTotal = amountTotal;
    }

    public String getNowStep() {
        return NowStep;
    }

    public void setNowStep(String nowStep) {
        NowStep = nowStep;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getOrderStepsStatus() {
        return OrderStepsStatus;
    }

    public void setOrderStepsStatus(String orderStepsStatus) {
        OrderStepsStatus = orderStepsStatus;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
