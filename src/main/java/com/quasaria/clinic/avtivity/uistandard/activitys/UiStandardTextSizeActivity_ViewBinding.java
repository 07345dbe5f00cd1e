/*
 * Binds the text size demo's five action bar views to the activity's fields under a given root,
 * and clears them again on unbind. No click listeners are attached, so unbind only nulls fields
 * and needs no stored views.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardTextSizeActivity_ViewBinding implements Unbinder {
  private UiStandardTextSizeActivity target;

  @UiThread
  public UiStandardTextSizeActivity_ViewBinding(UiStandardTextSizeActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardTextSizeActivity_ViewBinding(UiStandardTextSizeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type, so a layout that
    // lacks any of these five views fails at bind time instead of later.
    target.tvActionbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
    target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
    target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardTextSizeActivity target = this.target;
    // Guards against a repeat call: target is nulled just after this check, so calling unbind
    // twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionbarLeft = null;
    target.tvActionbarTitle = null;
    target.tvActionbarRight = null;
    target.tvActionbarRightLeft = null;
    target.vActionbarLine = null;
  }
}
