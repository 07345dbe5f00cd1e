/*
 * One page of PatlogNotesModel items with paging numbers; Items stays null until assigned.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class Records {

    public int CurrentPage;
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;

    public List<PatlogNotesModel> Items;


}
