/*
 * Wires a PaymentAndChargeStatisticsActivity to its layout. The constructor looks up five required
 * views by id and stores them in the activity's fields. Clicks on the back flag and select views
 * go to the activity's single onViewClicked handler. The two clickable views are also kept here so
 * that unbind can detach their listeners, and unbind clears every field it set and may run only
 * once.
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

public class PaymentAndChargeStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private PaymentAndChargeStatisticsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back flag view.
   */
  private View tvBackFlagView;

  /**
   * Kept only so that unbind can remove the click listener from the select view.
   */
  private View tvSelectView;

  @UiThread
  public PaymentAndChargeStatisticsActivity_ViewBinding(PaymentAndChargeStatisticsActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentAndChargeStatisticsActivity_ViewBinding(final PaymentAndChargeStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.tvTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tvTitleLine'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_payment_method_statistics, "field 'mRecyclerView'", YRecycleview.class);
    // The view is first looked up as a plain View so the same reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back_flag, "field 'tvBackFlag' and method 'onViewClicked'");
    target.tvBackFlag = Utils.castView(view, R.id.tv_back_flag, "field 'tvBackFlag'", TextView.class);
    tvBackFlagView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. Both
    // clickable views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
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
    PaymentAndChargeStatisticsActivity target = this.target;
    // target is nulled right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTitle = null;
    target.tvTitleLine = null;
    target.mRecyclerView = null;
    target.tvBackFlag = null;
    target.tvSelect = null;

    tvBackFlagView.setOnClickListener(null);
    tvBackFlagView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
