package com.quasaria.clinic.avtivity.outwards.bean;

/**
 * Answer of /api/OutsideProcess/Add and Update: the id of the saved order.
 */
public class OutId {
    public String ID;

    public String getID() {
        return ID;
    }
}
