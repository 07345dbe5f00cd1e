/*
 * Connects SystemUpdateDialog's annotated fields to views in the dialog window and sends OK clicks
 * to onViewClicked. Fields are set in the constructor. unbind clears them and removes the click
 * listener, and it may be called only once.
 */
package com.quasaria.clinic.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SystemUpdateDialog_ViewBinding implements Unbinder {
  private SystemUpdateDialog target;

  private View ivDialogSystemUpdateOkView;

  @UiThread
  public SystemUpdateDialog_ViewBinding(SystemUpdateDialog target) {
    // Views are searched from the window's decor view, so the content view must already be set, as
    // the dialog's constructor does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemUpdateDialog_ViewBinding(final SystemUpdateDialog target, View source) {
    this.target = target;

    target.ivDialogSystemUpdate = Utils.findRequiredViewAsType(source, R.id.iv_dialog_system_update, "field 'ivDialogSystemUpdate'", ImageView.class);
    target.ivDialogSystemUpdateTitle = Utils.findRequiredViewAsType(source, R.id.iv_dialog_system_update_title, "field 'ivDialogSystemUpdateTitle'", TextView.class);
    target.ivDialogSystemUpdateContext = Utils.findRequiredViewAsType(source, R.id.iv_dialog_system_update_context, "field 'ivDialogSystemUpdateContext'", TextView.class);
    // The raw view is kept so unbind can remove its listener. A missing id throws here instead of
    // leaving the field null.
    View view = Utils.findRequiredView(source, R.id.iv_dialog_system_update_ok, "field 'ivDialogSystemUpdateOk' and method 'onViewClicked'");
    target.ivDialogSystemUpdateOk = Utils.castView(view, R.id.iv_dialog_system_update_ok, "field 'ivDialogSystemUpdateOk'", TextView.class);
    ivDialogSystemUpdateOkView = view;
    // The debouncing listener drops further clicks until the main thread has run its posted
    // re-enable, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemUpdateDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogSystemUpdate = null;
    target.ivDialogSystemUpdateTitle = null;
    target.ivDialogSystemUpdateContext = null;
    target.ivDialogSystemUpdateOk = null;

    ivDialogSystemUpdateOkView.setOnClickListener(null);
    ivDialogSystemUpdateOkView = null;
  }
}
