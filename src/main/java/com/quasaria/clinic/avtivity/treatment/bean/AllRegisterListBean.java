/*
 * Pages booking records: each Items entry groups one date's AllRegisterBean records, and the four
 * int fields carry paging counts.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

public class AllRegisterListBean {

    public List<ItemsBean> Items;
    public int CurrentPage;
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;


    public static class ItemsBean {

        public String Date;
        public List<AllRegisterBean> BookingList;

    }
}
