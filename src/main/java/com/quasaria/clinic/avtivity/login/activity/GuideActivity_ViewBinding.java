/*
 * Connects GuideActivity's view fields and callbacks to its layout, and later disconnects them.
 * The constructor looks up each view by id under a root view and stores it in the activity's
 * field. It then attaches a page-change listener that passes only page selection on to
 * onPageSelected, and a click listener on the jump text that calls onViewClicked. unbind may run
 * once after construction; it nulls the activity's fields and then removes both listeners through
 * the views kept in this object.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The pager and jump views are kept here rather than read back from the activity, because unbind
   * nulls the activity's fields before it detaches the listeners.
   */
  private View vpGuideView;

  private ViewPager.OnPageChangeListener vpGuideOnPageChangeListener;

  private View tvGuideJumpView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The window's decor view is used as the search root, so every view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vp_guide, "field 'vpGuide' and method 'onPageSelected'");
    target.vpGuide = Utils.castView(view, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    vpGuideView = view;
    // Only onPageSelected is forwarded to the activity; scroll callbacks are left empty.
    vpGuideOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpGuideOnPageChangeListener);
    target.tvGuideFirstCheck = Utils.findRequiredViewAsType(source, R.id.tv_guide_first_check, "field 'tvGuideFirstCheck'", ImageView.class);
    target.tvGuideSecondCheck = Utils.findRequiredViewAsType(source, R.id.tv_guide_second_check, "field 'tvGuideSecondCheck'", ImageView.class);
    target.tvGuideThirdCheck = Utils.findRequiredViewAsType(source, R.id.tv_guide_third_check, "field 'tvGuideThirdCheck'", ImageView.class);
    target.tvGuideFourthCheck = Utils.findRequiredViewAsType(source, R.id.tv_guide_fourth_check, "field 'tvGuideFourthCheck'", ImageView.class);
    target.llGuideTipCircle = Utils.findRequiredViewAsType(source, R.id.ll_guide_tip_circle, "field 'llGuideTipCircle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_jump, "field 'tvGuideJump' and method 'onViewClicked'");
    target.tvGuideJump = Utils.castView(view, R.id.tv_guide_jump, "field 'tvGuideJump'", TextView.class);
    tvGuideJumpView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so onViewClicked is not run
    // several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.tvGuideFirstCheck = null;
    target.tvGuideSecondCheck = null;
    target.tvGuideThirdCheck = null;
    target.tvGuideFourthCheck = null;
    target.llGuideTipCircle = null;
    target.tvGuideJump = null;

    ((ViewPager) vpGuideView).removeOnPageChangeListener(vpGuideOnPageChangeListener);
    // The listener and view references are dropped after removal, so the binding no longer refers
    // to any view.
    vpGuideOnPageChangeListener = null;
    vpGuideView = null;
    tvGuideJumpView.setOnClickListener(null);
    tvGuideJumpView = null;
  }
}
