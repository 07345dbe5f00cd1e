/*
 * Holds one category as three public strings. The no-arg constructor allows filling by name, and
 * the three-argument one builds an entry in code.
 */
package com.quasaria.clinic.avtivity.income.bean;

/**
 * One income/expense category (/IncomeAndExpenses/GetTypeList): id, name and icon URL.
 */
public class TypeBeen {
    public String ID;
    public String TypeName;
    public String IconUrl;

    public TypeBeen() {
    }

    public TypeBeen(String ID, String typeName, String iconUrl) {
        this.ID = ID;
        this.TypeName = typeName;
        this.IconUrl = iconUrl;
    }

    public String getID() {
        return ID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getIconUrl() {
        return IconUrl;
    }
}
