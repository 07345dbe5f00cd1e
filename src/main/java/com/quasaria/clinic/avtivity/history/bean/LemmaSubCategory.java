package com.quasaria.clinic.avtivity.history.bean;

import java.io.Serializable;

/**
 * A sub category of a lemma main category (Id, Name). The case fragments flatten all sub
 * categories into one list and set PId/ParentName to the owning main category; parentPosition is
 * the main category's index for the first child of each category and -1 for the others.
 */
public class LemmaSubCategory implements Serializable {

    public String Id;
    public String Name;
    public String PId;
    public String ParentName;
    public int parentPosition = -1;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPId() {
        return PId;
    }

    public void setPId(String PId) {
        this.PId = PId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
}
