package com.quasaria.clinic.avtivity.capitalflow.bean;

import com.quasaria.clinic.avtivity.income.bean.RecordDetailsBean;

/**
 * One account change record from /AccountChangeRecord/Get: the record RecordDetailsBean holds,
 * read through getters. OutID is the record behind it (bill pay record, recharge, income/expense
 * entry).
 */
public class FoundsListInforBean extends RecordDetailsBean {

    public long getSerialNumber() {
        return SerialNumber;
    }

    public double getMoney() {
        return Money;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public String getTypeDescription() {
        return TypeDescription;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getOutID() {
        return OutID;
    }
}
