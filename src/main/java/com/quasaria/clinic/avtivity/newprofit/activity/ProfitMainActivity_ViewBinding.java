/*
 * Binds the single list view in ProfitMainActivity's layout to yrcvMainRevenuseStatistics and
 * clears it again on unbind. The one-argument constructor looks up the id in the window's decor
 * view, so the content view must already be set. unbind throws if called twice, because the first
 * call nulls target.
 */
package com.quasaria.clinic.avtivity.newprofit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ProfitMainActivity_ViewBinding implements Unbinder {
  private ProfitMainActivity target;

  @UiThread
  public ProfitMainActivity_ViewBinding(ProfitMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitMainActivity_ViewBinding(ProfitMainActivity target, View source) {
    this.target = target;

    target.yrcvMainRevenuseStatistics = Utils.findRequiredViewAsType(source, R.id.yrcv_main_revenuse_statistics, "field 'yrcvMainRevenuseStatistics'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcvMainRevenuseStatistics = null;
  }
}
