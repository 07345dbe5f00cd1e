package com.quasaria.clinic.avtivity.outwards.bean;

/**
 * One colour number from /api/OutsideProcess/GetColorNumberList, as a Key/Value pair.
 */
public class outTypeBeen {
    public String Key;
    public String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
