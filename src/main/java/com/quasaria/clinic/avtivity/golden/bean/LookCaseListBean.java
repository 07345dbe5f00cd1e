/*
 * Holds a case list row; IsImageCase and CaseType are Strings here, unlike elsewhere.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 查看案例数据bean
 */

public class LookCaseListBean {

    public String VisitingTime;

    public String DoctorName;

    public String IsImageCase;

    public String Id;

    public String CaseCode;

    public String CaseType;

}
