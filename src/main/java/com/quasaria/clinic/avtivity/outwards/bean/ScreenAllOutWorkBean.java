/*
 * Selectable filter option: public id, name and code strings plus a checked flag.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

public class ScreenAllOutWorkBean {
    public String Id;
    public String Name;
    public String Code;

    public boolean isChecked;
}
