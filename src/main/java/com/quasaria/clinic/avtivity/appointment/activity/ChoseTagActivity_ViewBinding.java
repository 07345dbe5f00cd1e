/*
 * Binds five views of ChoseTagActivity's layout to the activity's fields: the title text, the left
 * and right toolbar buttons, and two TagFlowLayouts for the patient tags and the chosen ones. The
 * one-argument constructor searches the window's decor view. Each lookup fails when its id is
 * missing or has the wrong type. unbind() clears the fields again and may run only once.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;

public class ChoseTagActivity_ViewBinding implements Unbinder {
  private ChoseTagActivity target;

  @UiThread
  public ChoseTagActivity_ViewBinding(ChoseTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseTagActivity_ViewBinding(final ChoseTagActivity target, View source) {
    this.target = target;

    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.rflChosePatientTag = Utils.findRequiredViewAsType(source, R.id.rfl_chose_patient_tag, "field 'rflChosePatientTag'", TagFlowLayout.class);
    target.rflChosePatientTagSelected = Utils.findRequiredViewAsType(source, R.id.rfl_chose_patient_tag_selected, "field 'rflChosePatientTagSelected'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseTagActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTitle = null;
    target.rightBtn = null;
    target.leftBtn = null;
    target.rflChosePatientTag = null;
    target.rflChosePatientTagSelected = null;
  }
}
