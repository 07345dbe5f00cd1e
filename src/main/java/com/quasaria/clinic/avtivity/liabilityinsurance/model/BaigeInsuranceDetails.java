/*
 * Holds one insurance record as public fields: applicant and insured identity, plan, amount,
 * policy dates, state and edit times. Its fields match LiabilityInsuranceListBean.ItemsBean,
 * except that it has no InsuranceCoverage.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.model;

public class BaigeInsuranceDetails {

    public int ID;
    public String OrderID;
    public String WorkerCode;
    public String HospitalCode;
    public String ApplicantName;
    public String ApplicantTel;
    public String ApplicantEmail;
    /**
     * Each int code field here sits beside a String field with the same name plus "Name", such as
     * ApplicantCredentialsType and ApplicantCredentialsTypeName.
     */
    public int ApplicantCredentialsType;
    public String ApplicantCredentialsTypeName;
    public String ApplicantCredentialsNO;
    public int ApplicantSex;
    public String ApplicantSexName;
    public String ApplicantBirthday;
    public String Promoter;
    public String PolicyNumber;
    public String InsuredName;
    public int InsuredCredentialsType;
    public String InsuredCredentialsTypeName;
    public String InsuredCredentialsNO;
    public int InsuredSex;
    public String InsuredSexName;
    public String InsuredBirthday;
    public int RelationWithInsured;
    public String RelationWithInsuredName;
    public int PlanType;
    public String PlanTypeName;
    /**
     * Stored as a double, not as a formatted string.
     */
    public double InsuredAmount;
    public String InsuranceDate;
    public String PolicName;
    public String PolicEndTime;
    public int State;
    public String StateName;
    public String AddTime;
    public String EditTime;
    public int UserID;
}
