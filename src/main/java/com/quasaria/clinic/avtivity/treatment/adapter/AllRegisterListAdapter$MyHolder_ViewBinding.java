/*
 * Binds the divider view of AllRegisterListAdapter.MyHolder for ButterKnife: the constructor finds
 * v_item_all_register_line in the source view and stores it in the holder, and unbind sets that
 * field back to null.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AllRegisterListAdapter$MyHolder_ViewBinding implements Unbinder {
  private AllRegisterListAdapter.MyHolder target;

  @UiThread
  public AllRegisterListAdapter$MyHolder_ViewBinding(AllRegisterListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.vItemAllRegisterLine = Utils.findRequiredView(source, R.id.v_item_all_register_line, "field 'vItemAllRegisterLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRegisterListAdapter.MyHolder target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemAllRegisterLine = null;
  }
}
