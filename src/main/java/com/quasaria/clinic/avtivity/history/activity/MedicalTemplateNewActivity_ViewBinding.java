/*
 * Binds MedicalTemplateNewActivity's header (left button, title, right button and a second right
 * button) and its SlidingTabLayout with ViewPager into the activity's fields. The three buttons
 * all send taps to the activity's single onViewClicked(View). The tab strip and the pager get
 * fields only. The constructor finds every view at once, so the layout must already be set. unbind
 * clears the six fields and the three listeners, and it works only once.
 */
package com.quasaria.clinic.avtivity.history.activity;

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

public class MedicalTemplateNewActivity_ViewBinding implements Unbinder {
  private MedicalTemplateNewActivity target;

  /**
   * Views kept solely so unbind can remove their click listeners.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View rightSecondBtnView;

  @UiThread
  public MedicalTemplateNewActivity_ViewBinding(MedicalTemplateNewActivity target) {
    // The decor view serves as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalTemplateNewActivity_ViewBinding(final MedicalTemplateNewActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first, then cast into the activity's field. A missing id or a view
    // that is not a TextView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Every listener here calls the same onViewClicked, which must branch on the tapped view's id.
    // Rapid repeat taps are debounced.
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
    // The field rightSecondBtn is filled from the id tv_right_alight_right_button, so its field
    // name and layout id differ.
    view = Utils.findRequiredView(source, R.id.tv_right_alight_right_button, "field 'rightSecondBtn' and method 'onViewClicked'");
    target.rightSecondBtn = Utils.castView(view, R.id.tv_right_alight_right_button, "field 'rightSecondBtn'", TextView.class);
    rightSecondBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and the pager have no click handling, so unbind only needs to null their
    // fields.
    target.templateTab = Utils.findRequiredViewAsType(source, R.id.template_tab, "field 'templateTab'", SlidingTabLayout.class);
    target.templateViewPager = Utils.findRequiredViewAsType(source, R.id.template_viewPager, "field 'templateViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTemplateNewActivity target = this.target;
    // Clearing target on the first call makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rightSecondBtn = null;
    target.templateTab = null;
    target.templateViewPager = null;

    // Unhooking the listeners releases the anonymous classes that capture target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rightSecondBtnView.setOnClickListener(null);
    rightSecondBtnView = null;
  }
}
