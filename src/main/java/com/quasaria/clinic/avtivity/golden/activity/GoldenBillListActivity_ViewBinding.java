/*
 * Binds GoldenBillListActivity's toolbar and bill list with ButterKnife and routes debounced
 * clicks on the left button and the tv_golden_add_bil view to onViewClicked(View). Both clickable
 * views are held here so unbind can detach their listeners after it nulls the activity's four
 * fields.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class GoldenBillListActivity_ViewBinding implements Unbinder {
  private GoldenBillListActivity target;

  private View tvGoldenAddBilView;

  private View leftBtnView;

  @UiThread
  public GoldenBillListActivity_ViewBinding(GoldenBillListActivity target) {
    // Looks up ids across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenBillListActivity_ViewBinding(final GoldenBillListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // Bound as a plain field with no listener.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.yrcvGoldBillList = Utils.findRequiredViewAsType(source, R.id.yrcv_gold_bill_list, "field 'yrcvGoldBillList'", YRecycleview.class);
    // Clickable only; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_golden_add_bil, "method 'onViewClicked'");
    tvGoldenAddBilView = view;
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
    GoldenBillListActivity target = this.target;
    // Unbinding twice throws here instead of reaching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.yrcvGoldBillList = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvGoldenAddBilView.setOnClickListener(null);
    tvGoldenAddBilView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
