/*
 * Binds the views of GoldenQrCodeActivity's layout into that activity's fields, and routes clicks
 * on the right button and the third-fourth tip text to its onViewClicked. The constructor must run
 * after the layout is set, because every lookup is required and fails when an id is absent or the
 * view has the wrong type. unbind reverses the work: it nulls the activity's fields, detaches both
 * click listeners, and can be called only once per binding.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldenQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private GoldenQrCodeActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's own field has been
   * nulled.
   */
  private View rightBtnView;

  private View tvGoldenQrCodeThirdFourthView;

  @UiThread
  public GoldenQrCodeActivity_ViewBinding(GoldenQrCodeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenQrCodeActivity_ViewBinding(final GoldenQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message when the view is missing or is not a
    // TextView.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // Looked up untyped first so the same View can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGoldenQrCodeFirstTip = Utils.findRequiredViewAsType(source, R.id.tv_golden_qr_code_first_tip, "field 'tvGoldenQrCodeFirstTip'", TextView.class);
    target.tvGoldenQrCodeSecondTip = Utils.findRequiredViewAsType(source, R.id.tv_golden_qr_code_second_tip, "field 'tvGoldenQrCodeSecondTip'", TextView.class);
    target.ivGoldenQrCode = Utils.findRequiredViewAsType(source, R.id.iv_golden_qr_code, "field 'ivGoldenQrCode'", ImageView.class);
    target.tvGoldenQrCodeThirdTipIcon = Utils.findRequiredViewAsType(source, R.id.tv_golden_qr_code_third_tip_icon, "field 'tvGoldenQrCodeThirdTipIcon'", TextView.class);
    target.tvGoldenQrCodeThirdTip = Utils.findRequiredViewAsType(source, R.id.tv_golden_qr_code_third_tip, "field 'tvGoldenQrCodeThirdTip'", TextView.class);
    target.tvGoldenQrCodeThirdFourthIcon = Utils.findRequiredViewAsType(source, R.id.tv_golden_qr_code_third_fourth_icon, "field 'tvGoldenQrCodeThirdFourthIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_golden_qr_code_third_fourth, "field 'tvGoldenQrCodeThirdFourth' and method 'onViewClicked'");
    target.tvGoldenQrCodeThirdFourth = Utils.castView(view, R.id.tv_golden_qr_code_third_fourth, "field 'tvGoldenQrCodeThirdFourth'", TextView.class);
    tvGoldenQrCodeThirdFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenQrCodeActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvGoldenQrCodeFirstTip = null;
    target.tvGoldenQrCodeSecondTip = null;
    target.ivGoldenQrCode = null;
    target.tvGoldenQrCodeThirdTipIcon = null;
    target.tvGoldenQrCodeThirdTip = null;
    target.tvGoldenQrCodeThirdFourthIcon = null;
    target.tvGoldenQrCodeThirdFourth = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvGoldenQrCodeThirdFourthView.setOnClickListener(null);
    tvGoldenQrCodeThirdFourthView = null;
  }
}
