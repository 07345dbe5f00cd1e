/*
 * Binds and releases the staged-charge tag view of a RecordInnerAdapter row holder. The
 * constructor looks the TextView up in the row view and stores it on the holder, and unbind clears
 * that field along with the held target.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RecordInnerAdapter$MineHolder_ViewBinding implements Unbinder {
    private RecordInnerAdapter.MineHolder target;

    @UiThread
    public RecordInnerAdapter$MineHolder_ViewBinding(RecordInnerAdapter.MineHolder target, View source) {
        this.target = target;

        target.tvItemPendingChargeSheetIsByStages = Utils.findRequiredViewAsType(source, R.id.tv_item_pending_charge_sheet_is_by_stages, "field 'tvItemPendingChargeSheetIsByStages'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordInnerAdapter.MineHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemPendingChargeSheetIsByStages = null;
    }
}
