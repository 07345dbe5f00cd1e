package com.quasaria.clinic.avtivity.advancemoneys.adepater;

import android.content.Context;

import com.quasaria.clinic.avtivity.capitalflow.adapter.FoundOutpayListAdepater;

/**
 * 预存款流水 rows. The advance-money list (AccountChangeRecord/GetAdvanceMoneyList) has the same
 * records as the capital-flow list, so the rows, setData/addData and the click listener are
 * FoundOutpayListAdepater's.
 */
public class AvanceListAdepater extends FoundOutpayListAdepater {

    public AvanceListAdepater(Context context) {
        super(context);
    }
}
