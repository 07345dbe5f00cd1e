/*
 * Binds the fields of DoctorAdapter.MyHolder to views in a row through ButterKnife's Unbinder: the
 * constructor finds each required id in source, with a type check, and stores the view on the
 * target. unbind clears all four fields. A missing or wrongly typed view throws an exception that
 * names the field.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class DoctorAdapter$MyHolder_ViewBinding implements Unbinder {
  private DoctorAdapter.MyHolder target;

  @UiThread
  public DoctorAdapter$MyHolder_ViewBinding(DoctorAdapter.MyHolder target, View source) {
    this.target = target;

    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    target.isChecked = Utils.findRequiredViewAsType(source, R.id.isChecked, "field 'isChecked'", TextView.class);
    target.popupLine = Utils.findRequiredView(source, R.id.popup_line, "field 'popupLine'");
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAdapter.MyHolder target = this.target;
    // Bindings can be cleared only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txName = null;
    target.isChecked = null;
    target.popupLine = null;
    target.all = null;
  }
}
