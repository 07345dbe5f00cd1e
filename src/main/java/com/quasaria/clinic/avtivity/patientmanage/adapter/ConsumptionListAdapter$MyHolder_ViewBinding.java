/*
 * Connects the row holder of the consumption list to its views and later disconnects it. The
 * constructor finds eleven views by id inside the row view and stores each one in a holder field.
 * ButterKnife's required lookups fail with an error naming the quoted field when an id is absent,
 * and the typed lookups also check the view's class. unbind then nulls the same eleven fields so
 * the holder no longer refers to its views, and it may be called only once per binding.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ConsumptionListAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, and that null is what makes a second unbind
     * throw.
     */
    private ConsumptionListAdapter.MyHolder target;

    @UiThread
    public ConsumptionListAdapter$MyHolder_ViewBinding(ConsumptionListAdapter.MyHolder target, View source) {
        this.target = target;

        // The two divider lines are read as plain View, so no type check applies to them; every
        // other field below is cast to TextView or LinearLayout by findRequiredViewAsType.
        target.vItemConsumptionListLineAll = Utils.findRequiredView(source, R.id.v_item_consumption_list_line_all, "field 'vItemConsumptionListLineAll'");
        target.vItemConsumptionListLine = Utils.findRequiredView(source, R.id.v_item_consumption_list_line, "field 'vItemConsumptionListLine'");
        target.tvItemConsumptionListDate = Utils.findRequiredViewAsType(source, R.id.tv_item_consumption_list_date, "field 'tvItemConsumptionListDate'", TextView.class);
        target.tvItemConsumptionListDay = Utils.findRequiredViewAsType(source, R.id.tv_item_consumption_list_day, "field 'tvItemConsumptionListDay'", TextView.class);
        target.tvItemConsumptionListWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_consumption_list_week, "field 'tvItemConsumptionListWeek'", TextView.class);
        target.tvItemConsumptionListName = Utils.findRequiredViewAsType(source, R.id.tv_item_consumption_list_name, "field 'tvItemConsumptionListName'", TextView.class);
        target.tvItemConsumptionListNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_consumption_list_number, "field 'tvItemConsumptionListNumber'", TextView.class);
        target.tvItemConsumptionListStatusName = Utils.findRequiredViewAsType(source, R.id.tv_item_consumption_list_status_name, "field 'tvItemConsumptionListStatusName'", TextView.class);
        target.tvItemConsumptionListStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_consumption_list_status, "field 'tvItemConsumptionListStatus'", TextView.class);
        target.llItemConsumptionList = Utils.findRequiredViewAsType(source, R.id.ll_item_consumption_list, "field 'llItemConsumptionList'", LinearLayout.class);
        target.tvItemPendingChargeSheetIsByStages = Utils.findRequiredViewAsType(source, R.id.tv_item_pending_charge_sheet_is_by_stages, "field 'tvItemPendingChargeSheetIsByStages'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionListAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding drops its holder even though the
        // local copy is still used for the lines below.
        this.target = null;

        target.vItemConsumptionListLineAll = null;
        target.vItemConsumptionListLine = null;
        target.tvItemConsumptionListDate = null;
        target.tvItemConsumptionListDay = null;
        target.tvItemConsumptionListWeek = null;
        target.tvItemConsumptionListName = null;
        target.tvItemConsumptionListNumber = null;
        target.tvItemConsumptionListStatusName = null;
        target.tvItemConsumptionListStatus = null;
        target.llItemConsumptionList = null;
        target.tvItemPendingChargeSheetIsByStages = null;
    }
}
