/*
 * Holds one page of balance movements; each item has an id, a record time and type as strings, the
 * amount moved and the balance after it.
 */
package com.quasaria.clinic.avtivity.income.bean;

import java.util.List;

public class AccountBalanceRecordListDataBean {

    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;

    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String ID;
        public String RecordTime;
        public String RecordType;
        public double Money;
        public double CurrentBalance;
    }
}
