/*
 * Connects MedicalTreatmentFragment to its layout. The constructor finds the required list view in
 * source and stores it in the fragment's field. unbind clears both that field and the stored
 * target.
 */
package com.quasaria.clinic.avtivity.salesclues.fragment;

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

    target.yrcvSalesCluesList = Utils.findRequiredViewAsType(source, R.id.yrcv_sales_clues_list, "field 'yrcvSalesCluesList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentFragment target = this.target;
    // unbind can succeed only once. After target is cleared, any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcvSalesCluesList = null;
  }
}
