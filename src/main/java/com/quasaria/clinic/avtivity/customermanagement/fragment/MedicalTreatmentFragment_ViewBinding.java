/*
 * Connects MedicalTreatmentFragment to its layout. The constructor finds
 * R.id.rv_customer_management in source as a YRecycleview and assigns it to the fragment's
 * rvCustomerManagement field; unbind clears that field.
 */
package com.quasaria.clinic.avtivity.customermanagement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class MedicalTreatmentFragment_ViewBinding implements Unbinder {
  private MedicalTreatmentFragment target;

  @UiThread
  public MedicalTreatmentFragment_ViewBinding(MedicalTreatmentFragment target, View source) {
    this.target = target;

    target.rvCustomerManagement = Utils.findRequiredViewAsType(source, R.id.rv_customer_management, "field 'rvCustomerManagement'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentFragment target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's hold on the view after unbinding.
    target.rvCustomerManagement = null;
  }
}
