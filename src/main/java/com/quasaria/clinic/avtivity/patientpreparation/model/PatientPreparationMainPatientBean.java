package com.quasaria.clinic.avtivity.patientpreparation.model;

/************************************************************************************************* 
 * @description 患者准备首页-患者列表-患者
 *
 *************************************************************************************************/
public class PatientPreparationMainPatientBean {

    public String Id;//Id
    public String HospitalCode;//医院编号
    public String PatientCode;//患者编号
    public String PatientName;//PatientName
    public String PhoneticCode;//拼音
    public String Tel;//电话
    public String Phone;//手机
    public String PatientsWith;
    public boolean IsArrearage;//标签（是否欠费）
    public boolean IsImportant;//标签（是否重点客户）
    public boolean IsImportant2;//标签（是否活动）
    public String PatientType; //患者状态码
    public String PatientTypeName; //患者状态名称
    /**
     * Sex, Age and Enabled are Integer and stay null when the value is absent, so check before
     * unboxing.
     */
    public Integer Sex;//性别
    public Integer Age;//年龄
    public String Image;//头像
    public String BirthDate;//生日
    public String Province;//省
    public String City;//市
    public String Area;//县区
    public String Address;//地址
    public String OtherContacts;//其他手机
    /**
     * Experience and Status are primitives and read as 0 when absent; for Status, 0 also means
     * default.
     */
    public int Experience;//经验值
    public double GoldCoin;
    public Integer Enabled;//是否可用
    public String RecentVisitTime;//最近就诊时间
    public String RecentInterviewTime;//最近面诊时间
    public int Status;//（0默认的，1客户,2准客户）
    public String AddUser;//AddUser
    public String AddUserName;//AddUserName
    public String SalesPersonName;//所属销售
    public String PatientsWithName;//所属护士
    public String Note;//备注
    public String AddDateTime;//添加时间

}
