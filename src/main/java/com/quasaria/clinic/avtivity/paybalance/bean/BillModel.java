/*
 * Holds a bill's prices, type, patient ID, time, note, platform, and doctor and nurse codes as
 * public fields.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class BillModel {
    public double ReducedPrice,OriginalPrice;
    public int BillType;
    public String PatientID;
    public String BillTime,Note;
    public int PlatformId;
    public String DoctorCode;
    public String NurseCode;
}
