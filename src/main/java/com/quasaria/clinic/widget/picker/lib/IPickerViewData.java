/*
 * Gives the text that a picker wheel draws for one data item.
 */
package com.quasaria.clinic.widget.picker.lib;

public interface IPickerViewData {
    String getPickerViewText();
}
