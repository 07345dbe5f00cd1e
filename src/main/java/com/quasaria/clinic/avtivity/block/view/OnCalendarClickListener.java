/*
 * Callback for a calendar view: a tapped date, or a page change, given as year, month and day.
 */
package com.quasaria.clinic.avtivity.block.view;

public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
