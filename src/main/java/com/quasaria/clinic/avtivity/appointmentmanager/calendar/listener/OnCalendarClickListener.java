/*
 * Callback interface for a click on a calendar cell, carrying day, row and touch coordinates.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.calendar.listener;

import android.view.View;

public interface OnCalendarClickListener {
    void click(View view, int day, int row, int x, int y);

}
