/*
 * Holds one page of entries, with the paging counters next to the list. Each entry is a summary
 * row with its category, icon, creation time, signed amount and void flag.
 */
package com.quasaria.clinic.avtivity.income.bean;

import java.util.List;

/**
 * A page of /IncomeAndExpenses/GetList. Amount carries the sign of the entry (expenses negative).
 */
public class IncomeExprensesBean {
    public int TotalItems;
    public int ItemsPerPage;
    public int CurrentPage;
    public int TotalPages;
    /**
     * Nothing here initializes the list, so it stays null until it is set. getItems returns this
     * same list, not a copy.
     */
    public List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        public String ID;
        public int Type;
        public String TypeID;
        public String TypeName;
        public String TypeIcon;
        public String CreateTime;
        public double Amount;
        public boolean Disabled;

        public String getID() {
            return ID;
        }

        public String getTypeIcon() {
            return TypeIcon;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public double getAmount() {
            return Amount;
        }

        public boolean isDisabled() {
            return Disabled;
        }
    }
}
