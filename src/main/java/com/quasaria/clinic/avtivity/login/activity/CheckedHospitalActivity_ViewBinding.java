/*
 * Finds the title bar views and the hospital list in the given root and stores them in
 * CheckedHospitalActivity's fields. No click listeners are set, so unbind only clears the fields.
 * It throws if it is called a second time.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CheckedHospitalActivity_ViewBinding implements Unbinder {
  private CheckedHospitalActivity target;

  @UiThread
  public CheckedHospitalActivity_ViewBinding(CheckedHospitalActivity target) {
    // Using the decor view as the root means the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedHospitalActivity_ViewBinding(CheckedHospitalActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // A view without this id, or one that is not a RecyclerView, makes the lookup throw and names
    // the field.
    target.rcvCheckedHospitalList = Utils.findRequiredViewAsType(source, R.id.rcv_checked_hospital_list, "field 'rcvCheckedHospitalList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rcvCheckedHospitalList = null;
  }
}
