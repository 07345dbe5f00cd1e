/*
 * A district entry for the address picker's third wheel; its wheel text is D, and DC is carried
 * alongside it.
 */
package com.quasaria.clinic.widget.picker.base;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

/**
 * description：省市联动所属区
 */
public class District implements IPickerViewData{

    public String D;
    public String DC;

    @Override
    public String getPickerViewText() {
        return D;
    }
}
