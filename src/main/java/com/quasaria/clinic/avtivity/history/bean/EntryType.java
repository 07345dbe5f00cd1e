/*
 * Holds a list of LemmaMainCategory, reachable both as the public Items field and through its
 * getter and setter.
 */
package com.quasaria.clinic.avtivity.history.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EntryType extends BaseBean implements Serializable{


    public List<LemmaMainCategory> Items;

    public List<LemmaMainCategory> getItems() {
        return Items;
    }

    public void setItems(List<LemmaMainCategory> items) {
        Items = items;
    }
}
