/*
 * Carries one account's details as public fields; getters expose name, balance, type code, type
 * name and the disabled flag, while ID and Image are read directly.
 */
package com.quasaria.clinic.avtivity.capitalflow.bean;

/**
 * One hospital account from /HospitalAccount/Get.
 */
public class FoundsInforbean {
    public String ID;
    public String AccountName;
    public double Balance;
    public int AccountType;
    public String AccountTypeName;
    public String Image;
    public boolean Disabled;

    public String getAccountName() {
        return AccountName;
    }

    public double getBalance() {
        return Balance;
    }

    public int getAccountType() {
        return AccountType;
    }

    public String getAccountTypeName() {
        return AccountTypeName;
    }

    public boolean isDisabled() {
        return Disabled;
    }
}
