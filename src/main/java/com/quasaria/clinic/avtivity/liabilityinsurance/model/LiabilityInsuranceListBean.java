/*
 * Holds one page of the liability insurance list response: paging counts plus the records in
 * Items. The list fragment reads only Items. It replaces its data with them for page 1 and appends
 * them for later pages.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.model;

import java.util.List;

public class LiabilityInsuranceListBean {

    /**
     * The list fragment does not read these paging totals. Load-more simply asks for the next page
     * number.
     */
    public int TotalItems;
    public int ItemsPerPage;
    public int TotalPages;
    public int CurrentPage;
    /**
     * May be null or empty. On page 1 the fragment then shows its empty view.
     */
    public List<ItemsBean> Items;

    /**
     * One record in the list. It has the same fields as BaigeInsuranceDetails plus
     * InsuranceCoverage.
     */
    public static class ItemsBean {

        public int ID;
        public String OrderID;
        public String WorkerCode;
        public String HospitalCode;
        public String ApplicantName;
        public String ApplicantTel;
        public String ApplicantEmail;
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
        public double InsuredAmount;
        public String InsuranceDate;
        /**
         * The only field here with no counterpart in BaigeInsuranceDetails.
         */
        public String InsuranceCoverage;
        public String PolicName;
        public String PolicEndTime;
        public int State;
        public String StateName;
        public String AddTime;
        public String EditTime;
        public int UserID;
    }
}
