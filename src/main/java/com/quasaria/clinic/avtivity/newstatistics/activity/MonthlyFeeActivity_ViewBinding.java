/*
 * Binds the monthly-fee screen's views to the fields of MonthlyFeeActivity and routes taps on its
 * two toolbar labels to onViewClicked; unbind reverses this. Every lookup is required, so binding
 * must run after the activity's layout is set and fails when an id is missing. The views are
 * stored on the activity, and the two clickable ones are also kept here so unbind can detach their
 * listeners after the activity's fields are cleared.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class MonthlyFeeActivity_ViewBinding implements Unbinder {
  private MonthlyFeeActivity target;

  private View viewTvToolbarLeft;

  private View viewTvToolbarRight;

  @UiThread
  public MonthlyFeeActivity_ViewBinding(MonthlyFeeActivity target) {
    // The window's decor view is the search root, so ids anywhere in the content layout are found
    // once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyFeeActivity_ViewBinding(final MonthlyFeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    viewTvToolbarLeft = view;
    // ButterKnife's debouncing listener lets one tap through, then drops further taps until the
    // main thread runs its re-enable step, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewTvToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    target.yrcvStatisticsMonthlyFee = Utils.findRequiredViewAsType(source, R.id.yrcv_statistics_monthly_fee, "field 'yrcvStatisticsMonthlyFee'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyFeeActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.vToolbarLine = null;
    target.yrcvStatisticsMonthlyFee = null;

    viewTvToolbarLeft.setOnClickListener(null);
    viewTvToolbarLeft = null;
    viewTvToolbarRight.setOnClickListener(null);
    viewTvToolbarRight = null;
  }
}
