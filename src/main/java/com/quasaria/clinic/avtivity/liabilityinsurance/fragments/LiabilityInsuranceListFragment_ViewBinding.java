/*
 * Finds the view with id yrcv_libility_insurance_list inside the given root view, casts it to
 * YRecycleview and stores it in the fragment's list field. unbind clears that field again and
 * drops the fragment reference, so each binding can be unbound only once.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class LiabilityInsuranceListFragment_ViewBinding implements Unbinder {
  private LiabilityInsuranceListFragment target;

  @UiThread
  public LiabilityInsuranceListFragment_ViewBinding(LiabilityInsuranceListFragment target,
      View source) {
    this.target = target;

    target.yrcvLibilityInsuranceList = Utils.findRequiredViewAsType(source, R.id.yrcv_libility_insurance_list, "field 'yrcvLibilityInsuranceList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiabilityInsuranceListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcvLibilityInsuranceList = null;
  }
}
