package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * One chip of a single-choice list (DxAdePater): its label and whether it is checked.
 */
public class DaxuanBean {

    private boolean check;
    private String name;

    public DaxuanBean(boolean check, String name) {
        this.check = check;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
