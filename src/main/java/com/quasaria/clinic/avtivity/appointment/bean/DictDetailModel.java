package com.quasaria.clinic.avtivity.appointment.bean;

import java.io.Serializable;

/**
 * One dictionary detail entry (Code and Name), with a local selection flag.
 */
public class DictDetailModel implements Serializable {

    public String Code;
    public String Name;
    public boolean isChecked;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
