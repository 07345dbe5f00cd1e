/*
 * Binds GoldMainAccountDetailsListActivity's toolbar and list with ButterKnife. Only the left
 * button gets a debounced click listener routed to onViewClicked(View); unbind nulls the four
 * fields and detaches that one listener.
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

public class GoldMainAccountDetailsListActivity_ViewBinding implements Unbinder {
  private GoldMainAccountDetailsListActivity target;

  private View leftBtnView;

  @UiThread
  public GoldMainAccountDetailsListActivity_ViewBinding(GoldMainAccountDetailsListActivity target) {
    // Looks up ids across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldMainAccountDetailsListActivity_ViewBinding(final GoldMainAccountDetailsListActivity target, View source) {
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
    // Bound as a plain field with no listener, so unbind has no listener to remove for it.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.yrcvGolednAccountDetailsList = Utils.findRequiredViewAsType(source, R.id.yrcv_goledn_account_details_list, "field 'yrcvGolednAccountDetailsList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldMainAccountDetailsListActivity target = this.target;
    // Unbinding twice throws here instead of reaching the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.yrcvGolednAccountDetailsList = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
