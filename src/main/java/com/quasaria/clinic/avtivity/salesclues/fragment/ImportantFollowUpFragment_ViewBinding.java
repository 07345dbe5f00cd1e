/*
 * Binds yrcvSalesCluesList to the view with id yrcv_sales_clues_list when constructed and releases
 * it in unbind; the lookup throws if that view is absent or not a YRecycleview.
 */
package com.quasaria.clinic.avtivity.salesclues.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ImportantFollowUpFragment_ViewBinding implements Unbinder {
  private ImportantFollowUpFragment target;

  @UiThread
  public ImportantFollowUpFragment_ViewBinding(ImportantFollowUpFragment target, View source) {
    this.target = target;

    target.yrcvSalesCluesList = Utils.findRequiredViewAsType(source, R.id.yrcv_sales_clues_list, "field 'yrcvSalesCluesList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantFollowUpFragment target = this.target;
    // Guards against a double unbind: target is nulled just after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcvSalesCluesList = null;
  }
}
