/*
 * One page of interview list items plus the total pages, total items, page size and current page.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class Visits {
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;
    public int CurrentPage;
    public List<InterviewListModel> Items;
}
