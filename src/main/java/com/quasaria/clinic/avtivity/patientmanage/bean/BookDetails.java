/*
 * Holds a booking's details as a BaseBean marked Serializable. The start and end times are split
 * into the Time/Minute and Time2/Minute2 string pairs, and the booking's aims are held as a list
 * of name-and-code entries.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约详情(包含预约单列表、预约单详情)
 */

public class BookDetails extends BaseBean implements Serializable {

    /**
     * Id : 495a296d-c80b-4d17-9035-17e26500f214
     * PatientId : 8875dcbe-0f97-41fe-8097-879fc1507a2c
     * Date : 2017-10-25
     * Time : 10:07
     * Note : HHH
     */

    public String Id;
    public String PatientId;
    public String PatientName;
    public String DoctorName;
    public String CancelName;//取消人姓名
    public String Date;
    public String Time;
    public String Minute;
    public String Time2;
    public String Minute2;
    public int TableType;
    public String AddDateTime;
    public String SeeDoctorTime;
    public int PatlogType;
    public int IsNotPay;//0是欠费状态,1是已结帐的状态(取消预约时)
    /**
     * Enabled : 1
     * Status : 0
     */

    public int Status;//0:待处理的状态，1:已取消状态，2:已结束的状态，3:开始的状态
    public int PatientEnabled;
    public int IsImportant;
    /**
     * These fields are boxed Integer rather than int, so they stay null when nothing sets them,
     * while the int fields default to 0; unboxing a null one throws NullPointerException.
     */
    public Integer Enabled;
    public Integer Sex;
    public String DoctorCode;
    public String EndDoctor;
    public String PatientCode;
    public String Note;
    public String Phone;
    public String Tel;
    public Integer Age;

    /**
     * AimBean is static nested, so it can be created without a BookDetails instance; each entry
     * carries only a name and a code.
     */
    public static class AimBean {
        public String Name;
        public String Code;
    }

    public List<AimBean> Aim;
}
