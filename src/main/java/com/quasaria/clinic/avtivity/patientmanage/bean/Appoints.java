/*
 * Holds one page of booking results: the current page, page count, item count and page size,
 * together with that page's AllBookingModel items.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class Appoints {

    /**
     * CurrentPage : 1
     * TotalPages : 2
     * TotalItems : 11
     * ItemsPerPage : 10
     */

    public int CurrentPage;
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;

    public List<AllBookingModel> Items;

}
