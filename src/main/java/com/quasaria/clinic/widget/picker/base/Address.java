package com.quasaria.clinic.widget.picker.base;

import java.util.ArrayList;

/**
 * All provinces, as cached under SP "AllAddressData": {"Items":[{PC,P,city:[{CC,C,district:[{DC,D}]}]}]}.
 */
public class Address {
    public ArrayList<AllCity> Items;
}
