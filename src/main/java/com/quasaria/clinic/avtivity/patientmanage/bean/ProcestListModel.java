/*
 * One row of public fields: patient name and code, process content, number, and two status ints.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

public class ProcestListModel {

    public int ProcessNum;
    public int PatientEnabled;//病例状态（逻辑删除）

    public String VisitingTime;//当前日期

    public String PatientName;
    public String PatientCode;
    public String ProcessContent;//加工内容

    public String Id;
    public int Status;//加工状态  2-待送、(3)加工中 、4-返回、5-领取、6-完成


}
