/*
 * Callback for a tap on the current month, given as today plus year and month.
 */
package com.quasaria.clinic.avtivity.block.view;

public interface OnMonthClickListener {
    void onClickThisMonth(int today,int year, int month);
}
