/*
 * One page of patient search results: an IsMore flag, read through isIsMore, and the list of
 * PatientModel entries, which is null until setItems is called.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;

import java.util.List;

/**
 * 短信模块患者搜索的Model
 *
 */
public class PaientSeacrhBean {

    private boolean IsMore;

    private List<PatientModel> Items;

    public boolean isIsMore() {
        return IsMore;
    }

    public void setIsMore(boolean IsMore) {
        this.IsMore = IsMore;
    }

    public List<PatientModel> getItems() {
        return Items;
    }

    public void setItems(List<PatientModel> Items) {
        this.Items = Items;
    }

}
