/*
 * Serializable holder for one processing entry to add: a process content string, a process type
 * string and a list of tooth positions as strings. Accessors store and return each value as given,
 * and the list is shared by reference rather than copied.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddToothRequstbeen implements Serializable {
    private String ProcessContent;
    private String ProcessType;




    private ArrayList<String> ToothPlace;

    public ArrayList<String> getToothPlace() {
        return ToothPlace;
    }

    public void setToothPlace(ArrayList<String> toothPlace) {
        ToothPlace = toothPlace;
    }

    public String getProcessContent() {
        return ProcessContent;
    }

    public void setProcessContent(String processContent) {
        ProcessContent = processContent;
    }

    public String getProcessType() {
        return ProcessType;
    }

    public void setProcessType(String processType) {
        ProcessType = processType;
    }
}
