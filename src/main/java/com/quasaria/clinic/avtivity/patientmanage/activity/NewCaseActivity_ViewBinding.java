/*
 * Attaches NewCaseActivity's title bar, tab strip and pager to fields, with the left and right
 * buttons both calling target.onViewClicked. The tab strip is a SlidingTabLayout and the pager is
 * a ViewPager; both are only stored, so pairing them is up to the activity. Every id is required,
 * so the decor view must already hold the inflated layout. unbind() runs once and leaves the five
 * fields null.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewCaseActivity_ViewBinding implements Unbinder {
  private NewCaseActivity target;

  /**
   * Listener holder for the left button, which unbind() uses after the matching target field has
   * been cleared.
   */
  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public NewCaseActivity_ViewBinding(NewCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCaseActivity_ViewBinding(final NewCaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The listener is debounced, so a rapid second tap is ignored until the main thread has caught
    // up.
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
    target.stlNewHistory = Utils.findRequiredViewAsType(source, R.id.stl_new_history, "field 'stlNewHistory'", SlidingTabLayout.class);
    target.vpNewHistory = Utils.findRequiredViewAsType(source, R.id.vp_new_history, "field 'vpNewHistory'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCaseActivity target = this.target;
    // Throws on a second call, which also keeps the null holders below from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.stlNewHistory = null;
    target.vpNewHistory = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
