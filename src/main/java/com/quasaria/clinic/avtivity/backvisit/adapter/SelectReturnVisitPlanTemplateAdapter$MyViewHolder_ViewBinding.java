/*
 * Attaches four view fields of a SelectReturnVisitPlanTemplateAdapter.MyViewHolder to views found
 * by id in one row, and clears them in unbind. The name, the check icon and the clickable row are
 * checked by type, while the divider is a plain View. A second unbind throws because the target is
 * already null.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SelectReturnVisitPlanTemplateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectReturnVisitPlanTemplateAdapter.MyViewHolder target;

  @UiThread
  public SelectReturnVisitPlanTemplateAdapter$MyViewHolder_ViewBinding(
      SelectReturnVisitPlanTemplateAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSelectClinicAdapterName = Utils.findRequiredViewAsType(source, R.id.tv_select_clinic_adapter_name, "field 'tvSelectClinicAdapterName'", TextView.class);
    target.tvSelectClinicAdapterNameSelectIcon = Utils.findRequiredViewAsType(source, R.id.tv_select_clinic_adapter_name_select_icon, "field 'tvSelectClinicAdapterNameSelectIcon'", TextView.class);
    target.rlSelectClinicAdapterItem = Utils.findRequiredViewAsType(source, R.id.rl_select_clinic_adapter_item, "field 'rlSelectClinicAdapterItem'", RelativeLayout.class);
    // The divider is looked up untyped, since its field is declared as View.
    target.vSelectClinicAdapterNameLine = Utils.findRequiredView(source, R.id.v_select_clinic_adapter_name_line, "field 'vSelectClinicAdapterNameLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReturnVisitPlanTemplateAdapter.MyViewHolder target = this.target;
    // Bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectClinicAdapterName = null;
    target.tvSelectClinicAdapterNameSelectIcon = null;
    target.rlSelectClinicAdapterItem = null;
    target.vSelectClinicAdapterNameLine = null;
  }
}
