/*
 * Binds the RecyclerView field of a CommonMorePopuWindow from its layout, and clears that field
 * again in unbind.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonMorePopuWindow_ViewBinding implements Unbinder {
  private CommonMorePopuWindow target;

  @UiThread
  public CommonMorePopuWindow_ViewBinding(CommonMorePopuWindow target, View source) {
    this.target = target;

    target.rcvPopuCommonMoreList = Utils.findRequiredViewAsType(source, R.id.rcv_popu_common_more_list, "field 'rcvPopuCommonMoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMorePopuWindow target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPopuCommonMoreList = null;
  }
}
