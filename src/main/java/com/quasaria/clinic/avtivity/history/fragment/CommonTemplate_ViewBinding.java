/*
 * Binds CommonTemplate.recyclerView to the YRecycleview with id rv_common_tem inside source and
 * clears it in unbind; findRequiredViewAsType throws if that view is absent or of another type.
 */
package com.quasaria.clinic.avtivity.history.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CommonTemplate_ViewBinding implements Unbinder {
  private CommonTemplate target;

  @UiThread
  public CommonTemplate_ViewBinding(CommonTemplate target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_tem, "field 'recyclerView'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTemplate target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
