/*
 * Connects TodayReservationFragment's rvTodayReservation field to the rv_today_reservation view of
 * a layout, and clears it again. The constructor fails when the view is missing or of another
 * type; unbind may run once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.medicare.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class TodayReservationFragment_ViewBinding implements Unbinder {
    private TodayReservationFragment target;

    @UiThread
    public TodayReservationFragment_ViewBinding(TodayReservationFragment target, View source) {
        this.target = target;
        target.rvTodayReservation = Utils.findRequiredViewAsType(source, R.id.rv_today_reservation, "field 'rvTodayReservation'", YRecycleview.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TodayReservationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvTodayReservation = null;

    }
}
