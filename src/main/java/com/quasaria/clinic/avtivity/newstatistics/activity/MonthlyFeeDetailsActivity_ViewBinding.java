/*
 * Binds MonthlyFeeDetailsActivity's toolbar views and list to its fields and routes the toolbar's
 * left text to onViewClicked; unbind reverses both. Only that one view gets a listener, so it
 * alone is kept in view2131299827 for cleanup.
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

public class MonthlyFeeDetailsActivity_ViewBinding implements Unbinder {
  private MonthlyFeeDetailsActivity target;

  private View view2131299827;

  @UiThread
  public MonthlyFeeDetailsActivity_ViewBinding(MonthlyFeeDetailsActivity target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyFeeDetailsActivity_ViewBinding(final MonthlyFeeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a TextView; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // vToolbarLine is bound as a plain View, so no type check is made.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    target.yrcvStatisticsMonthlyFeeDetailsList = Utils.findRequiredViewAsType(source, R.id.yrcv_statistics_monthly_fee_details_list, "field 'yrcvStatisticsMonthlyFeeDetailsList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyFeeDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.vToolbarLine = null;
    target.yrcvStatisticsMonthlyFeeDetailsList = null;

    // Clearing the listener removes the view's path back to the activity through the captured
    // target.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
  }
}
