/*
 * Binds GodenCaseListActivity's toolbar views and case list with ButterKnife and sends debounced
 * clicks on the left button, the right button and the tv_golden_checked_case_new_case view to
 * onViewClicked(View). The three clickable views are held here so unbind can detach their
 * listeners after it nulls the activity's fields.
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

public class GodenCaseListActivity_ViewBinding implements Unbinder {
  private GodenCaseListActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View tvGoldenCheckedCaseNewCaseView;

  @UiThread
  public GodenCaseListActivity_ViewBinding(GodenCaseListActivity target) {
    // Looks up ids across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GodenCaseListActivity_ViewBinding(final GodenCaseListActivity target, View source) {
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
    // The title is bound for field access only and gets no listener.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvGoldenCheckedCaseList = Utils.findRequiredViewAsType(source, R.id.rcv_golden_checked_case_list, "field 'rcvGoldenCheckedCaseList'", YRecycleview.class);
    // Listener only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_golden_checked_case_new_case, "method 'onViewClicked'");
    tvGoldenCheckedCaseNewCaseView = view;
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
    GodenCaseListActivity target = this.target;
    // Unbinding twice throws here instead of reaching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rcvGoldenCheckedCaseList = null;

    // Detaching the listeners drops their captured reference to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvGoldenCheckedCaseNewCaseView.setOnClickListener(null);
    tvGoldenCheckedCaseNewCaseView = null;
  }
}
