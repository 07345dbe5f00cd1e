/*
 * Binds SalesCluesMainActivity's left, title and right views, an extra right-aligned button, a
 * SlidingTabLayout, a ViewPager and a new-sheet button. Four of these (leftBtn, rightBtn, the
 * right-aligned button and the new-sheet button) forward clicks to onViewClicked, and each is
 * stored both on the activity and in a field here. unbind clears all seven activity fields and the
 * four listeners, and a second call throws.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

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

public class SalesCluesMainActivity_ViewBinding implements Unbinder {
  private SalesCluesMainActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View tvRightAlightRightButtonView;

  private View tvSalesCluesMainNewClueSheetView;

  @UiThread
  public SalesCluesMainActivity_ViewBinding(SalesCluesMainActivity target) {
    // The decor view is the search root, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesCluesMainActivity_ViewBinding(final SalesCluesMainActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    // Here rightBtn is both a field and a click source, so it needs the cast from the shared
    // lookup and a stored reference.
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton' and method 'onViewClicked'");
    target.tvRightAlightRightButton = Utils.castView(view, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    tvRightAlightRightButtonView = view;
    // Debounced, so rapid repeat taps on this button produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager are bound as fields only; this binding does not connect them to each
    // other.
    target.stlSalesCluesMain = Utils.findRequiredViewAsType(source, R.id.stl_sales_clues_main, "field 'stlSalesCluesMain'", SlidingTabLayout.class);
    target.vpSalesCluesMain = Utils.findRequiredViewAsType(source, R.id.vp_sales_clues_main, "field 'vpSalesCluesMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_sales_clues_main_new_clue_sheet, "field 'tvSalesCluesMainNewClueSheet' and method 'onViewClicked'");
    target.tvSalesCluesMainNewClueSheet = Utils.castView(view, R.id.tv_sales_clues_main_new_clue_sheet, "field 'tvSalesCluesMainNewClueSheet'", TextView.class);
    tvSalesCluesMainNewClueSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click sources share onViewClicked, which must branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesCluesMainActivity target = this.target;
    // Only the first unbind finds a non-null target; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvRightAlightRightButton = null;
    target.stlSalesCluesMain = null;
    target.vpSalesCluesMain = null;
    target.tvSalesCluesMainNewClueSheet = null;

    // Detaching the listeners releases the activity they captured; the stored views are then
    // dropped.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvRightAlightRightButtonView.setOnClickListener(null);
    tvRightAlightRightButtonView = null;
    tvSalesCluesMainNewClueSheetView.setOnClickListener(null);
    tvSalesCluesMainNewClueSheetView = null;
  }
}
