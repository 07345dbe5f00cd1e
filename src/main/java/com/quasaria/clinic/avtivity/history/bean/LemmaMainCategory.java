package com.quasaria.clinic.avtivity.history.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lemma main category with its sub categories (Id, Name, Items). IsChecked marks the category
 * highlighted in the entry dialog; childPosition is the index of its first sub category in the
 * flattened list.
 */
public class LemmaMainCategory implements Serializable {

    public String Id;
    public String Name;
    public List<LemmaSubCategory> Items;
    public boolean IsChecked;
    public int childPosition;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<LemmaSubCategory> getItems() {
        return Items;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
