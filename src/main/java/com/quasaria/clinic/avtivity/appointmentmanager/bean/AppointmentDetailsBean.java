package com.quasaria.clinic.avtivity.appointmentmanager.bean;

import java.util.List;

//预约详情
public class AppointmentDetailsBean {

    /**
     * TableType : 2
     * Id : 6321536
     * HospitalCode :
     * PatientId : d110546b22d9467686c5cc8e5a9d0742
     * PatientCode : 100004008
     * Date : 2018-07-18
     * Time : 09:00
     * Time2 : 18:00
     * Note : 测试
     * AddDateTime : 2018-07-18T14:40:05.957
     * Minute : 20
     * Minute2 :
     * SeeDoctorTime : 2018-07-18T00:00:00
     * DoctorCode :
     * DoctorName :
     * EndDoctor :
     * CancelName : 系统
     * Status : 4
     * PatlogType : 1
     * IsImportant : 0
     * PatientEnabled : 1
     * IsNotPay : 0
     * Tel :
     * Enabled : 1
     * Sex : 2
     * Age : 30
     * Aim : [{"Code":"2","Name":"复诊患者"}]
     */

    public int TableType;
    /**
     * Id is a string even though the sample value is numeric.
     */
    public String Id;
    public String HospitalCode;
    public String PatientId;
    public String PatientName;
    public String PatientCode;
    public String Date;
    public String Time;
    public String Time2;
    public String Note;
    public String AddDateTime;
    /**
     * Minute and Minute2 are strings. The sample has Minute "20" and Minute2 empty, so check
     * before parsing.
     */
    public String Minute;
    public String Minute2;
    public String SeeDoctorTime;
    public String DoctorCode;
    public String DoctorName;
    public String EndDoctor;
    public String CancelName;
    public int Status;//预订单状态(1 已预约(常规预约),2 已到院,3 已取消,4.未到 5 已预约(电话预约),6 取消提醒)
    public int PatlogType;
    public int IsImportant;
    public int PatientEnabled;
    public int IsNotPay;
    public String Phone;
    public String Tel;
    /**
     * Enabled, Sex and Age are boxed and can be null; unboxing a null throws NullPointerException.
     */
    public Integer Enabled;
    public Integer Sex;
    public Integer Age;

    /**
     * Aim holds code and name pairs, as in the sample with Code "2".
     */
    public List<AimBean> Aim;

    public static class AimBean {
        /**
         * Code : 2
         * Name : 复诊患者
         */

        public String Code;
        public String Name;
    }
}
