/*
 * Connects a CheckedHospitalListAdapter.MyHolder to the views in its item layout. The constructor
 * looks up the divider view and the name TextView by id inside the given source view and stores
 * them in the holder's fields. unbind later nulls those fields and drops the holder reference.
 */
package com.quasaria.clinic.avtivity.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CheckedHospitalListAdapter$MyHolder_ViewBinding implements Unbinder {
  private CheckedHospitalListAdapter.MyHolder target;

  @UiThread
  public CheckedHospitalListAdapter$MyHolder_ViewBinding(CheckedHospitalListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.vCheckedHospitalListLine = Utils.findRequiredView(source, R.id.v_checked_hospital_list_line, "field 'vCheckedHospitalListLine'");
    target.tvCheckedHospitalListName = Utils.findRequiredViewAsType(source, R.id.tv_checked_hospital_list_name, "field 'tvCheckedHospitalListName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedHospitalListAdapter.MyHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCheckedHospitalListLine = null;
    target.tvCheckedHospitalListName = null;
  }
}
