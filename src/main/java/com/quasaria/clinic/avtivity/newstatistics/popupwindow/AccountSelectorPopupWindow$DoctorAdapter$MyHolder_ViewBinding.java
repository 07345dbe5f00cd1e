/*
 * Binds the four view fields of AccountSelectorPopupWindow.DoctorAdapter.MyHolder to views found
 * by id in a row layout, and clears them again on unbind. The held target is the only state. The
 * constructor and unbind pair one to one: unbind nulls the target, so a second call fails rather
 * than clearing twice.
 */
package com.quasaria.clinic.avtivity.newstatistics.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AccountSelectorPopupWindow$DoctorAdapter$MyHolder_ViewBinding implements Unbinder {
  private AccountSelectorPopupWindow.DoctorAdapter.MyHolder target;

  @UiThread
  public AccountSelectorPopupWindow$DoctorAdapter$MyHolder_ViewBinding(AccountSelectorPopupWindow.DoctorAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws
    // IllegalStateException naming the quoted field.
    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    target.isChecked = Utils.findRequiredViewAsType(source, R.id.isChecked, "field 'isChecked'", TextView.class);
    // popupLine is bound as a plain View, so no cast is made.
    target.popupLine = Utils.findRequiredView(source, R.id.popup_line, "field 'popupLine'");
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSelectorPopupWindow.DoctorAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the row views.
    target.txName = null;
    target.isChecked = null;
    target.popupLine = null;
    target.all = null;
  }
}
