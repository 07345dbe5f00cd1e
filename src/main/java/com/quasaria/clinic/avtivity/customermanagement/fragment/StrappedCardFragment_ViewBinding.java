/*
 * Binds the fragment's list field by looking up R.id.rv_customer_management in the given root view
 * as a YRecycleview, failing if it is absent; unbind clears that field and drops the target.
 */
package com.quasaria.clinic.avtivity.customermanagement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class StrappedCardFragment_ViewBinding implements Unbinder {
  private StrappedCardFragment target;

  @UiThread
  public StrappedCardFragment_ViewBinding(StrappedCardFragment target, View source) {
    this.target = target;

    target.rvCustomerManagement = Utils.findRequiredViewAsType(source, R.id.rv_customer_management, "field 'rvCustomerManagement'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrappedCardFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomerManagement = null;
  }
}
