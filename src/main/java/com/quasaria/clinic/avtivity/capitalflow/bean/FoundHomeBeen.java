/*
 * Carries one account entry as public fields: id, name, balance, image, type code and name, and a
 * disabled flag; only id, name, balance and image have getters.
 */
package com.quasaria.clinic.avtivity.capitalflow.bean;

/**
 * One hospital account from /HospitalAccount/GetHospitalAccountList.
 */
public class FoundHomeBeen {
    public String ID;
    public String AccountName;
    public double Balance;
    public String Image;
    public int AccountType;
    public String AccountTypeName;
    public boolean Disabled;

    public String getID() {
        return ID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public double getBalance() {
        return Balance;
    }

    public String getImage() {
        return Image;
    }
}
