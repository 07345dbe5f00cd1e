/*
 * ButterKnife binding that looks up the popup's RecyclerView in the inflated view and clears it on
 * unbind.
 */
package com.quasaria.clinic.widget;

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

    // The lookup is required, so a layout without this id fails at bind time instead of leaving
    // the field null.
    target.rcvPopuCommonMoreList = Utils.findRequiredViewAsType(source, R.id.rcv_popu_common_more_list, "field 'rcvPopuCommonMoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMorePopuWindow target = this.target;
    // A second unbind call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPopuCommonMoreList = null;
  }
}
