/*
 * Wraps the template list response read by the common-template fragment. Only the Items list is
 * kept, read through getItems, and it stays null when the response lacks it.
 */
package com.quasaria.clinic.avtivity.history.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

/**
 * @Title: 常用
 */

public class CommonData extends BaseBean {


    /**
     * CurrentPage : 1
     * ItemsPerPage : 20
     * TotalItems : 1
     * TotalPages : 1
     * Items : [{"Id":"E8E1F1DBFE85C30C101BA9FA62D39E65","Title":"牙痛"}]
     */

    private List<TemplateNameModel> Items;

    public List<TemplateNameModel> getItems() {
        return Items;
    }

    public void setItems(List<TemplateNameModel> Items) {
        this.Items = Items;
    }
}
