/*
 * Fills the five view fields of LiabilityInsuranceListAdapter.MyHolder from an inflated row view,
 * and unbind sets them back to null.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class LiabilityInsuranceListAdapter$MyHolder_ViewBinding implements Unbinder {
    private LiabilityInsuranceListAdapter.MyHolder target;

    /**
     * source is the row view; each lookup throws IllegalStateException if the item layout lacks
     * that id or the view is not of the stated class.
     */
    @UiThread
    public LiabilityInsuranceListAdapter$MyHolder_ViewBinding(LiabilityInsuranceListAdapter.MyHolder target, View source) {
        this.target = target;

        // The row container is bound so the adapter can attach the item click listener to the
        // whole row.
        target.rlItemLibilityInsurance = Utils.findRequiredViewAsType(source, R.id.rl_item_libility_insurance, "field 'rlItemLibilityInsurance'", RelativeLayout.class);
        target.tvItemLibilityInsuranceName = Utils.findRequiredViewAsType(source, R.id.tv_item_libility_insurance_name, "field 'tvItemLibilityInsuranceName'", TextView.class);
        target.tvItemLibilityInsuranceType = Utils.findRequiredViewAsType(source, R.id.tv_item_libility_insurance_type, "field 'tvItemLibilityInsuranceType'", TextView.class);
        target.tvItemLibilityInsuranceStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_libility_insurance_status, "field 'tvItemLibilityInsuranceStatus'", TextView.class);
        target.tvItemLibilityInsuranceTime = Utils.findRequiredViewAsType(source, R.id.tv_item_libility_insurance_time, "field 'tvItemLibilityInsuranceTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiabilityInsuranceListAdapter.MyHolder target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared; this binding registers no listeners, so none need removing.
        target.rlItemLibilityInsurance = null;
        target.tvItemLibilityInsuranceName = null;
        target.tvItemLibilityInsuranceType = null;
        target.tvItemLibilityInsuranceStatus = null;
        target.tvItemLibilityInsuranceTime = null;
    }
}
