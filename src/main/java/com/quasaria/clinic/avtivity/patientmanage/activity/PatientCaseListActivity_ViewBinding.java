/*
 * Binds PatientCaseListActivity's title bar and its YRecycleview list, and routes taps on the left
 * button and on tv_history_list_new_history to target.onViewClicked. The right button is stored
 * with no listener. The new-history view has no field at all, only the stored reference used to
 * detach its listener. All lookups are required, so the content view must be set first. unbind()
 * may be called only once.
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

public class PatientCaseListActivity_ViewBinding implements Unbinder {
  private PatientCaseListActivity target;

  private View leftBtnView;

  private View tvHistoryListNewHistoryView;

  @UiThread
  public PatientCaseListActivity_ViewBinding(PatientCaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientCaseListActivity_ViewBinding(final PatientCaseListActivity target, View source) {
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
    // rightBtn gets a field but no click listener from this binding.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.yrcvHistoryList = Utils.findRequiredViewAsType(source, R.id.yrcv_history_list, "field 'yrcvHistoryList'", YRecycleview.class);
    // Bound for its click only, so the target has no field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_history_list_new_history, "method 'onViewClicked'");
    tvHistoryListNewHistoryView = view;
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
    PatientCaseListActivity target = this.target;
    // A second call throws here, before the nulled holders below could be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.txTitle = null;
    target.yrcvHistoryList = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvHistoryListNewHistoryView.setOnClickListener(null);
    tvHistoryListNewHistoryView = null;
  }
}
