package com.quasaria.clinic.widget.picker.base;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

/**
 * An id and a name for a picker row; the wheel shows the name.
 */
public class IndustryModel implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
