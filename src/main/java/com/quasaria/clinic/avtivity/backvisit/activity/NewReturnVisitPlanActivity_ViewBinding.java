/*
 * Binds NewReturnVisitPlanActivity's list, scroll view, title and three buttons to views found
 * under a root. Clicks on the bottom, left and right buttons are routed to the activity's
 * onViewClicked. The constructor must run before the activity reads those fields. unbind reverses
 * the work: it clears the activity's fields and the click listeners, and drops the stored button
 * views.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class NewReturnVisitPlanActivity_ViewBinding implements Unbinder {
  private NewReturnVisitPlanActivity target;

  /**
   * The three click-bound views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvNewReturnVisitPlanBottomButtonView;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public NewReturnVisitPlanActivity_ViewBinding(NewReturnVisitPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReturnVisitPlanActivity_ViewBinding(final NewReturnVisitPlanActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view has the wrong type, and the string
    // names the field in that error.
    target.rcvNewReturnVisitPlan = Utils.findRequiredViewAsType(source, R.id.rcv_new_return_visit_plan, "field 'rcvNewReturnVisitPlan'", YRecycleview.class);
    target.svNewReturnVisitPlan = Utils.findRequiredViewAsType(source, R.id.sv_new_return_visit_plan, "field 'svNewReturnVisitPlan'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_return_visit_plan_bottom_button, "field 'tvNewReturnVisitPlanBottomButton' and method 'onViewClicked'");
    target.tvNewReturnVisitPlanBottomButton = Utils.castView(view, R.id.tv_new_return_visit_plan_bottom_button, "field 'tvNewReturnVisitPlanBottomButton'", TextView.class);
    tvNewReturnVisitPlanBottomButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // run onViewClicked twice. The clicked view is passed on so that the activity can tell the
    // three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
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
    NewReturnVisitPlanActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNewReturnVisitPlan = null;
    target.svNewReturnVisitPlan = null;
    target.tvNewReturnVisitPlanBottomButton = null;
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;

    // Detaching the listeners stops these views from holding the activity through their anonymous
    // click handlers after unbind.
    tvNewReturnVisitPlanBottomButtonView.setOnClickListener(null);
    tvNewReturnVisitPlanBottomButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
