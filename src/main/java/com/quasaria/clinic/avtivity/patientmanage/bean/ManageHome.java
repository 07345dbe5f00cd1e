/*
 * Holds the patient-management home summary as a BaseBean: a timestamp and counts of important,
 * total, arrearage, deleted, paying and booking patients. DateTime and the first two counts are
 * private and reached through their accessors. The last four counts are public and also have
 * accessors. The error-code pair is not declared here; it is inherited from BaseBean and only
 * exposed by this class.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.base.BaseBean;

public class ManageHome extends BaseBean {

    /**
     * DateTime : 2017-10-30T10:16:23.697Z
     * ImportantPatientCount : 20
     * PatientCount : 20
     * Successfull : true
     * Message : null
     * ErrorCode : 0
     * ErrorMessage : null
     */
    private String DateTime;
    private int ImportantPatientCount;
    private int PatientCount;

    /**
     * These four counts are public and also have setters, so callers may change them directly or
     * through the accessors below; both routes reach the same field.
     */
    public int ArrearagePatientCount;//欠费患者数量

    public int DeletePatientCount;//删除的患者数量

    public int PayPricePatientCount;//有消费的患者数量

    public int BookingPatientCount;//有预约的患者数量

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    /**
     * ErrorCode and ErrorMessage come from BaseBean, so these four accessors read and write the
     * inherited fields, and any change to those fields in BaseBean affects them.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public int getImportantPatientCount() {
        return ImportantPatientCount;
    }

    public void setImportantPatientCount(int ImportantPatientCount) {
        this.ImportantPatientCount = ImportantPatientCount;
    }

    public int getPatientCount() {
        return PatientCount;
    }

    public void setPatientCount(int PatientCount) {
        this.PatientCount = PatientCount;
    }

    public int getArrearagePatientCount() {
        return ArrearagePatientCount;
    }

    public void setArrearagePatientCount(int arrearagePatientCount) {
        ArrearagePatientCount = arrearagePatientCount;
    }

    public int getDeletePatientCount() {
        return DeletePatientCount;
    }

    public void setDeletePatientCount(int deletePatientCount) {
        DeletePatientCount = deletePatientCount;
    }

    public int getPayPricePatientCount() {
        return PayPricePatientCount;
    }

    public void setPayPricePatientCount(int payPricePatientCount) {
        PayPricePatientCount = payPricePatientCount;
    }

    public int getBookingPatientCount() {
        return BookingPatientCount;
    }

    public void setBookingPatientCount(int bookingPatientCount) {
        BookingPatientCount = bookingPatientCount;
    }
}
