/*
 * Connects the dialog's three view fields to the views with matching ids and clears them again on
 * unbind. If a required view is missing or has the wrong type, the lookup fails with a message
 * naming the field.
 */
package com.quasaria.clinic.avtivity.newstatistics.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class DownloadMonthlyFeeXlsDialog_ViewBinding implements Unbinder {
  private DownloadMonthlyFeeXlsDialog target;

  @UiThread
  public DownloadMonthlyFeeXlsDialog_ViewBinding(DownloadMonthlyFeeXlsDialog target) {
    // The search starts from the window's decor view, so this has to run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadMonthlyFeeXlsDialog_ViewBinding(DownloadMonthlyFeeXlsDialog target, View source) {
    this.target = target;

    target.pbIosDialogMustUpdate = Utils.findRequiredViewAsType(source, R.id.pb_ios_dialog_must_update, "field 'pbIosDialogMustUpdate'", ProgressBar.class);
    target.tvIosDialogMustUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_ios_dialog_must_update_title, "field 'tvIosDialogMustUpdateTitle'", TextView.class);
    target.tvIosDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_ios_dialog_msg, "field 'tvIosDialogMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadMonthlyFeeXlsDialog target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so the binding keeps
    // no reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbIosDialogMustUpdate = null;
    target.tvIosDialogMustUpdateTitle = null;
    target.tvIosDialogMsg = null;
  }
}
