/*
 * Holds a list of worker entries; AllMyDoctorPopuWindow fills it from the worker-list response,
 * and AllTypePopuWindow reuses it for three fixed choices.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.io.Serializable;
import java.util.List;

public class AllDoctorBean implements Serializable {

    public List<ListBean> Items;

    public static class ListBean implements Serializable{

        public String WorkerCode;
        public String WorkerName;
        public String WorkerId;
        public String HeadImageUrl;

        public int dutyName;

        public boolean isChecked;

    }
}
