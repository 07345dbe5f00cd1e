/*
 * Holds one patient's account summary: the patient id, a nested patient profile, the current
 * balance, and the totals recharged and consumed.
 */
package com.quasaria.clinic.avtivity.income.bean;

public class AccountBalanceDetailsBean {

    public String PatientID;
    public PatientModelBean PatientModel;
    public double Balance;
    public double TotalRecharge;
    public double TotalConsumption;

    public static class PatientModelBean {

        public String Id;
        public String PatientName;
        public String PatientCode;
        public int Age;
        public int Sex;
        public String Image;
        public boolean IsImportant;
        public boolean IsArrearage;


    }
}
