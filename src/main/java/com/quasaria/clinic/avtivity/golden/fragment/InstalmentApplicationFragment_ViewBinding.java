/*
 * Binds the instalment fragment's YRecycleview field through ButterKnife. The constructor finds
 * yrcv_instalment_application in the given root view and assigns it, and unbind sets the field
 * back to null. Calling unbind a second time throws IllegalStateException because target has
 * already been cleared.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class InstalmentApplicationFragment_ViewBinding implements Unbinder {
  private InstalmentApplicationFragment target;

  @UiThread
  public InstalmentApplicationFragment_ViewBinding(InstalmentApplicationFragment target, View source) {
    this.target = target;

    target.yrcvInstalmentApplication = Utils.findRequiredViewAsType(source, R.id.yrcv_instalment_application, "field 'yrcvInstalmentApplication'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalmentApplicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcvInstalmentApplication = null;
  }
}
