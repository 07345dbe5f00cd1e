/*
 * Binds the RecyclerView-style list in the inflated layout to the fragment's recyclerPatient field
 * and clears it again on unbind. The constructor throws if that id is missing or holds another
 * view type.
 */
package com.quasaria.clinic.avtivity.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CouponReiceverStatusFragment_ViewBinding implements Unbinder {
  private CouponReiceverStatusFragment target;

  @UiThread
  public CouponReiceverStatusFragment_ViewBinding(CouponReiceverStatusFragment target,
      View source) {
    this.target = target;

    target.recyclerPatient = Utils.findRequiredViewAsType(source, R.id.recycler_patient, "field 'recyclerPatient'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReiceverStatusFragment target = this.target;
    // Unbind works only once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field releases the fragment's reference to the view after the binding is
    // removed.
    target.recyclerPatient = null;
  }
}
