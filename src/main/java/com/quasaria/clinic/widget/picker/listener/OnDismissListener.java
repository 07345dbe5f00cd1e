/*
 * Callback for a dismiss event, passed one untyped object.
 */
package com.quasaria.clinic.widget.picker.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
