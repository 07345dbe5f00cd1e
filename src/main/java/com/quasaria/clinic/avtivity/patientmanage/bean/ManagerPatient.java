package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.avtivity.backvisit.bean.ToSearchPatientBean;

import java.util.List;

/**
 * One page of patients (Patient/GetPatientList, Patient/PatientSearch). Same shape as
 * ToSearchPatientBean (BaseBean paging + Items), with the accessors the list screens call.
 */
public class ManagerPatient extends ToSearchPatientBean {

    public List<PatientModel> getItems() {
        return Items;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public int getTotalItems() {
        return TotalItems;
    }
}
