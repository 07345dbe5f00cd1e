/*
 * Connects a popup list row holder to the four views of its row layout and later cuts that link.
 * The constructor looks each view up by id inside the row's root view and stores it in the holder,
 * and unbind nulls those fields again.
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

public class VisitPopupWindow$MyHolder_ViewBinding implements Unbinder {
  private VisitPopupWindow.MyHolder target;

  @UiThread
  public VisitPopupWindow$MyHolder_ViewBinding(VisitPopupWindow.MyHolder target, View source) {
    this.target = target;

    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    target.isChecked = Utils.findRequiredViewAsType(source, R.id.isChecked, "field 'isChecked'", TextView.class);
    target.popupLine = Utils.findRequiredView(source, R.id.popup_line, "field 'popupLine'");
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitPopupWindow.MyHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txName = null;
    target.isChecked = null;
    target.popupLine = null;
    target.all = null;
  }
}
