/*
 * Holds one page of charging-item search results as plain public fields with no logic: paging
 * counters, a Context string, and items with name, unit, price, discount and a totalNumber count.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import java.util.List;

public class SearchChargingItemsBean {

    public int ItemsPerPage;
    public int CurrentPage;
    public int TotalItems;
    public int TotalPages;
    public String Context;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String ID;
        public String Name;
        public String HospitalCode;
        public long TypeCode;
        public int Sort;
        public String GoodsId;
        public String Unit;
        public double Price;
        public double discount;
        public String Note;
        public boolean ConnectToGoods;
        public String PhoneticCode;
        public int totalNumber;
    }
}
