/*
 * ButterKnife binding for MustUpdateDialog: the constructor finds the progress bar and two text
 * views in the source view by id and fails if any is missing or has the wrong type, and unbind
 * nulls them so the dialog no longer holds the views.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MustUpdateDialog_ViewBinding implements Unbinder {
  private MustUpdateDialog target;

  @UiThread
  public MustUpdateDialog_ViewBinding(MustUpdateDialog target) {
    // Uses the dialog's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MustUpdateDialog_ViewBinding(MustUpdateDialog target, View source) {
    this.target = target;

    target.pbIosDialogMustUpdate = Utils.findRequiredViewAsType(source, R.id.pb_ios_dialog_must_update, "field 'pbIosDialogMustUpdate'", ProgressBar.class);
    target.tvIosDialogMustUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_ios_dialog_must_update_title, "field 'tvIosDialogMustUpdateTitle'", TextView.class);
    target.tvIosDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_ios_dialog_msg, "field 'tvIosDialogMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MustUpdateDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbIosDialogMustUpdate = null;
    target.tvIosDialogMustUpdateTitle = null;
    target.tvIosDialogMsg = null;
  }
}
