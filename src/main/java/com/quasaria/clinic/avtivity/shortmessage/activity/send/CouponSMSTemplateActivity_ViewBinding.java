/*
 * Binds CouponSMSTemplateActivity's YRecycleview list and its left, right and title views, and
 * routes clicks on leftBtn and rightBtn to onViewClicked. The one-argument constructor searches
 * the window, and unbind clears the four fields and both listeners once.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CouponSMSTemplateActivity_ViewBinding implements Unbinder {
  private CouponSMSTemplateActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public CouponSMSTemplateActivity_ViewBinding(CouponSMSTemplateActivity target) {
    // Requires the layout to be set already, since every lookup below is required and throws when
    // an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSMSTemplateActivity_ViewBinding(final CouponSMSTemplateActivity target, View source) {
    this.target = target;

    View view;
    // The list is bound before the clickable views; each lookup stands alone, so the order only
    // decides which missing id is reported first.
    target.yrxvSmsTemplate = Utils.findRequiredViewAsType(source, R.id.yrxv_sms_template, "field 'yrxvSmsTemplate'", YRecycleview.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Debounced listener: a second tap before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSMSTemplateActivity target = this.target;
    // The guard makes a repeated unbind throw rather than call setOnClickListener on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrxvSmsTemplate = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.txTitle = null;

    // Removing each listener drops its captured activity reference; the stored view is then
    // cleared.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
