/*
 * Holds one option's display name and whether that option is currently checked.
 */
package com.quasaria.clinic.avtivity.uistandard.model;

public class RadioBean {
    public boolean isChecked;
    public String Name;
}
