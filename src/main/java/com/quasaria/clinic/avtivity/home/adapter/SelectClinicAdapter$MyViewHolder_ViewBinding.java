/*
 * Binds the name label, check-icon label and row container of SelectClinicAdapter.MyViewHolder to
 * the children of a row view, and clears them in unbind. All three ids are required, so a layout
 * missing one fails when the holder is built. Unbinding twice throws an IllegalStateException.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SelectClinicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectClinicAdapter.MyViewHolder target;

  @UiThread
  public SelectClinicAdapter$MyViewHolder_ViewBinding(SelectClinicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, naming the field in the message.
    target.tvSelectClinicAdapterName = Utils.findRequiredViewAsType(source, R.id.tv_select_clinic_adapter_name, "field 'tvSelectClinicAdapterName'", TextView.class);
    target.tvSelectClinicAdapterNameSelectIcon = Utils.findRequiredViewAsType(source, R.id.tv_select_clinic_adapter_name_select_icon, "field 'tvSelectClinicAdapterNameSelectIcon'", TextView.class);
    target.rlSelectClinicAdapterItem = Utils.findRequiredViewAsType(source, R.id.rl_select_clinic_adapter_item, "field 'rlSelectClinicAdapterItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClinicAdapter.MyViewHolder target = this.target;
    // Dropping the target before clearing the fields is what lets a repeated unbind be detected
    // and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectClinicAdapterName = null;
    target.tvSelectClinicAdapterNameSelectIcon = null;
    target.rlSelectClinicAdapterItem = null;
  }
}
