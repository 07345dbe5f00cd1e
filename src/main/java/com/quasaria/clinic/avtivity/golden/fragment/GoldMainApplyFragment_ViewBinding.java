/*
 * Binds views to GoldMainApplyFragment. The constructor finds each required view in source, casts
 * it into the target's fields and wires the right button to onViewClicked through a debouncing
 * listener. unbind nulls those fields and removes the listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;

public class GoldMainApplyFragment_ViewBinding implements Unbinder {
  private GoldMainApplyFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View rightBtnView;

  @UiThread
  public GoldMainApplyFragment_ViewBinding(final GoldMainApplyFragment target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    View view;
    // findRequiredView fails if the layout lacks right_btn; the field and click method are named
    // in the message used for that error.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stlGoldMainApply = Utils.findRequiredViewAsType(source, R.id.stl_gold_main_apply, "field 'stlGoldMainApply'", SlidingTabLayout.class);
    target.vpGoldMainApply = Utils.findRequiredViewAsType(source, R.id.vp_gold_main_apply, "field 'vpGoldMainApply'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldMainApplyFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.stlGoldMainApply = null;
    target.vpGoldMainApply = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
