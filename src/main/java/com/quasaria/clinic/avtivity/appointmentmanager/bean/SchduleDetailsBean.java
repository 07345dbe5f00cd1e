/*
 * Holds one schedule entry: start and end text, name, note, Time and TimeType, doctor, Id and the
 * Players list.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

import com.quasaria.clinic.avtivity.income.bean.ListBean;

import java.util.List;

//排班详情
public class SchduleDetailsBean {

    /**
     * StartTime : 2018-05-26 09:30
     * EndTime : 2018-05-26 10:00
     * Name : 排班测试
     * Note :
     * Time : 30
     * TimeType : 5
     * DoctorCode : 100004
     * Id : 7369141
     */

    public String StartTime;
    public String EndTime;
    public String Name;
    public String Note;
    /**
     * In the sample, Time 30 matches the span from 9:30 to 10:00.
     */
    public int Time;
    public int TimeType;
    public String DoctorCode;
    public String DoctorName;
    public String Id;
    public List<ListBean> Players;

}
