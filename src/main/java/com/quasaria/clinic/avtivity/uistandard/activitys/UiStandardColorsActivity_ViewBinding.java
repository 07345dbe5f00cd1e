/*
 * Connects UiStandardColorsActivity to its views. The constructor looks up each id under a source
 * view and stores the result in the matching activity field, and unbind clears those fields again.
 * Binding only finds the views once the layout is in place, and unbind may run only once per
 * binding object.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardColorsActivity_ViewBinding implements Unbinder {
  private UiStandardColorsActivity target;

  @UiThread
  public UiStandardColorsActivity_ViewBinding(UiStandardColorsActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardColorsActivity_ViewBinding(UiStandardColorsActivity target, View source) {
    this.target = target;

    target.tvActionbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
    target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
    // The divider is bound as a plain View, so no class check applies to it.
    target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardColorsActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionbarLeft = null;
    target.tvActionbarTitle = null;
    target.tvActionbarRight = null;
    target.tvActionbarRightLeft = null;
    target.vActionbarLine = null;
  }
}
