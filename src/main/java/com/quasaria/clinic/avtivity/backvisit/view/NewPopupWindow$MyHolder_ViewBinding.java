/*
 * Fills the four view fields of a NewPopupWindow.MyHolder from its row view, requiring each id to
 * be present, and clears them again on unbind. popupLine is looked up as a plain View, while the
 * others are checked against TextView or LinearLayout.
 */
package com.quasaria.clinic.avtivity.backvisit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class NewPopupWindow$MyHolder_ViewBinding implements Unbinder {
  private NewPopupWindow.MyHolder target;

  @UiThread
  public NewPopupWindow$MyHolder_ViewBinding(NewPopupWindow.MyHolder target, View source) {
    this.target = target;

    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    target.isChecked = Utils.findRequiredViewAsType(source, R.id.isChecked, "field 'isChecked'", TextView.class);
    target.popupLine = Utils.findRequiredView(source, R.id.popup_line, "field 'popupLine'");
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPopupWindow.MyHolder target = this.target;
    // Clearing target first makes a second unbind fail here with IllegalStateException instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txName = null;
    target.isChecked = null;
    target.popupLine = null;
    target.all = null;
  }
}
