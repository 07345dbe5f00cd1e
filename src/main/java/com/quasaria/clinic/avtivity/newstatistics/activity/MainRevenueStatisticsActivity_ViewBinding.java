/*
 * Binds the single list view of MainRevenueStatisticsActivity to yrcvMainRevenuseStatistics and
 * clears it again in unbind; no click handlers are attached, so no views are kept for later
 * cleanup.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class MainRevenueStatisticsActivity_ViewBinding implements Unbinder {
  private MainRevenueStatisticsActivity target;

  @UiThread
  public MainRevenueStatisticsActivity_ViewBinding(MainRevenueStatisticsActivity target) {
    // Uses the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRevenueStatisticsActivity_ViewBinding(MainRevenueStatisticsActivity target,
      View source) {
    this.target = target;

    target.yrcvMainRevenuseStatistics = Utils.findRequiredViewAsType(source, R.id.yrcv_main_revenuse_statistics, "field 'yrcvMainRevenuseStatistics'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRevenueStatisticsActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcvMainRevenuseStatistics = null;
  }
}
