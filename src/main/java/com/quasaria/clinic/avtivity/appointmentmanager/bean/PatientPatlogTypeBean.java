package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//GetPatientPatlogType请求的结果
//{
//"Sex": 2,
//"DoctorCode": "10002",
//"PatientCode": "2016051305340002",
//"PatlogType": 2,
//"NurseCount": 1
//}
public class PatientPatlogTypeBean {
    public int Sex; // 性别(1-男性，2-女性)
    /**
     * PatientName and DoctorName are absent from the sample above, so they may be null.
     */
    public String PatientName; // 患者姓名(最长50个字符)
    public String DoctorName; // 医生姓名
    public String DoctorCode; // 医生编号
    public String PatientCode; // 患者编号(最长20个字符)
    public int PatlogType; // 患者来源类型(0-未知,1,二维码,2,通讯录,4,任意添加)
    public int NurseCount; // 护士数量
}
