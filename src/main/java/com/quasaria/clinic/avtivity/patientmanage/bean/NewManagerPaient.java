/*
 * Holds one batch of NewPatientModel items together with an IsMore boolean. Both fields are
 * private and reached through getter and setter pairs, and the boolean's getter is named isIsMore.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class NewManagerPaient {


    /**
     * IsMore : true
     */

    private boolean IsMore;
    private List<NewPatientModel> Items;

    public boolean isIsMore() {
        return IsMore;
    }

    public void setIsMore(boolean IsMore) {
        this.IsMore = IsMore;
    }

    public List<NewPatientModel> getItems() {
        return Items;
    }

    public void setItems(List<NewPatientModel> Items) {
        this.Items = Items;
    }


}
