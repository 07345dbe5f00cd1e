/*
 * Binds the consumption-list screen to ConsumptionListActivity and routes taps on the back button
 * and the add-consumption label to onViewClicked. right_btn is bound as a field but gets no
 * listener from this binding. unbind clears the five activity fields and removes the two
 * listeners.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ConsumptionListActivity_ViewBinding implements Unbinder {
  private ConsumptionListActivity target;

  private View leftBtnView;

  private View tvConsumptionListAddConsumptionView;

  @UiThread
  public ConsumptionListActivity_ViewBinding(ConsumptionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionListActivity_ViewBinding(final ConsumptionListActivity target, View source) {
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
    // Field only: unlike left_btn, no click listener is attached and no view is kept for unbind.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // Required and cast to TextView; this object keeps the view so unbind can take its listener
    // off after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_consumption_list_add_consumption, "field 'tvConsumptionListAddConsumption' and method 'onViewClicked'");
    target.tvConsumptionListAddConsumption = Utils.castView(view, R.id.tv_consumption_list_add_consumption, "field 'tvConsumptionListAddConsumption'", TextView.class);
    tvConsumptionListAddConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yrcvConsumptionList = Utils.findRequiredViewAsType(source, R.id.yrcv_consumption_list, "field 'yrcvConsumptionList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here before touching views already released.
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvConsumptionListAddConsumption = null;
    target.yrcvConsumptionList = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvConsumptionListAddConsumptionView.setOnClickListener(null);
    tvConsumptionListAddConsumptionView = null;
  }
}
