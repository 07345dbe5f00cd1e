/*
 * Connects OverlayingStageDetailsActivity to its title bar, a WebView and an apply view, all found
 * by resource id under a root view. The left, right and apply views send clicks to the activity's
 * one onViewClicked, which gets the clicked view so it can branch on its id. Only this binding
 * holds the apply view; no activity field is set for it. unbind nulls the four fields, then
 * detaches the three listeners, and throws if called twice.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OverlayingStageDetailsActivity_ViewBinding implements Unbinder {
  private OverlayingStageDetailsActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View tvOverlayingStageApplyView;

  @UiThread
  public OverlayingStageDetailsActivity_ViewBinding(OverlayingStageDetailsActivity target) {
    // Uses the decor view as the root, so setContentView must have run; otherwise every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverlayingStageDetailsActivity_ViewBinding(final OverlayingStageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // and castView then throws if the view is not a TextView.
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
    target.wvOverlayingStageDetails = Utils.findRequiredViewAsType(source, R.id.wv_overlaying_stage_details, "field 'wvOverlayingStageDetails'", WebView.class);
    // The description names only the method, because this view is bound for its click and not to a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_overlaying_stage_apply, "method 'onViewClicked'");
    tvOverlayingStageApplyView = view;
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
    OverlayingStageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.wvOverlayingStageDetails = null;

    // Each listener captures the activity, so removing them stops these views from keeping it
    // reachable.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvOverlayingStageApplyView.setOnClickListener(null);
    tvOverlayingStageApplyView = null;
  }
}
