/*
 * Holds one page of history cases: CaseListModel items plus the current page, page count, item
 * count and page size.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class Historys {
    public int CurrentPage;
    /**
     * PatientCode : 1024652
     * DoctorCode : 1024677
     * VisitingTime : 2017-10-14 18:32:58
     */

    public List<CaseListModel> Items;
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;
}
