/*
 * Holds a list of patients in Items. Each entry gives only a code, an id and a name.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import java.util.List;

public class PatientsWithListBean {

    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String Code;
        public String Id;
        public String Name;
    }
}
