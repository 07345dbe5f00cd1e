/*
 * Callback that receives the index of the item a wheel has selected.
 */
package com.quasaria.clinic.widget.picker.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
