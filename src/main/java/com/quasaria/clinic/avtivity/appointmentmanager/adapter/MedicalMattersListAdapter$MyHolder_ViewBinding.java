/*
 * Connects the four view fields of MedicalMattersListAdapter.MyHolder to views found by id inside
 * the row view, and clears them again on unbind. The constructor does every lookup up front, so a
 * row layout that lacks one of these ids, or holds a view of another type there, fails when the
 * holder is built. unbind may run only once per binding.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalMattersListAdapter$MyHolder_ViewBinding implements Unbinder {
  private MedicalMattersListAdapter.MyHolder target;

  @UiThread
  public MedicalMattersListAdapter$MyHolder_ViewBinding(MedicalMattersListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.vMedicalMattersLine = Utils.findRequiredView(source, R.id.v_medical_matters_line, "field 'vMedicalMattersLine'");
    target.tvItemMedicalMattersName = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_matters_name, "field 'tvItemMedicalMattersName'", TextView.class);
    target.tvItemMedicalMattersStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_matters_status, "field 'tvItemMedicalMattersStatus'", TextView.class);
    target.rlItemMedicalMatters = Utils.findRequiredViewAsType(source, R.id.rl_item_medical_matters, "field 'rlItemMedicalMatters'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalMattersListAdapter.MyHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMedicalMattersLine = null;
    target.tvItemMedicalMattersName = null;
    target.tvItemMedicalMattersStatus = null;
    target.rlItemMedicalMatters = null;
  }
}
