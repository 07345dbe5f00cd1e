/*
 * Binds MyTemplateActivity's left button, title, right button, bottom template list and a
 * FrameLayout into the activity's fields. Taps on the left button and on two bottom buttons go to
 * the activity's single onViewClicked(View). The right button gets a field but no listener. All
 * lookups run in the constructor, so the layout has to be set beforehand. unbind clears everything
 * once and throws on a second call.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class MyTemplateActivity_ViewBinding implements Unbinder {
  private MyTemplateActivity target;

  private View leftBtnView;

  /**
   * The two bottom buttons have no activity fields, so these references are what unbind uses to
   * unhook them.
   */
  private View tvMyTemplateBottomLeftButtonView;

  private View tvMyTemplateBottomRightButtonView;

  @UiThread
  public MyTemplateActivity_ViewBinding(MyTemplateActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTemplateActivity_ViewBinding(final MyTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split because the same view also needs a listener. Either step throws if
    // the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // All three listeners call one onViewClicked, which must branch on the view's id. Quick repeat
    // taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // rightBtn is bound as a field only; taps on it are not routed to onViewClicked.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rvBottomTem = Utils.findRequiredViewAsType(source, R.id.rv_bottom_tem, "field 'rvBottomTem'", YRecycleview.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    // For a view bound only to a method, the error text names just 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.tv_my_template_bottom_left_button, "method 'onViewClicked'");
    tvMyTemplateBottomLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_template_bottom_right_button, "method 'onViewClicked'");
    tvMyTemplateBottomRightButtonView = view;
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
    MyTemplateActivity target = this.target;
    // The first call sets target to null, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rvBottomTem = null;
    target.flAll = null;

    // Removing the listeners drops the closures that capture target, so the views no longer keep
    // the activity reachable.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvMyTemplateBottomLeftButtonView.setOnClickListener(null);
    tvMyTemplateBottomLeftButtonView = null;
    tvMyTemplateBottomRightButtonView.setOnClickListener(null);
    tvMyTemplateBottomRightButtonView = null;
  }
}
