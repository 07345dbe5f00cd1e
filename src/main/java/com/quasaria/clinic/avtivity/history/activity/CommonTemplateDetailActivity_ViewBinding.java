/*
 * Binds CommonTemplateDetailActivity's title, right button, left button and list views by id into
 * the activity's fields, and sends taps on the left button and the bottom button to the activity's
 * single onViewClicked(View). The constructor does every lookup at once, so the activity's layout
 * must already be set when it runs. unbind reverses the work and may run only once per binding.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CommonTemplateDetailActivity_ViewBinding implements Unbinder {
  private CommonTemplateDetailActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the activity's own leftBtn field is
   * cleared separately.
   */
  private View leftBtnView;

  private View tvCommonTemplateDetailBottomButtonView;

  @UiThread
  public CommonTemplateDetailActivity_ViewBinding(CommonTemplateDetailActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTemplateDetailActivity_ViewBinding(final CommonTemplateDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // A required lookup throws straight away if the id is absent, and the quoted text names the
    // field or method that needed it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Both listeners call the same onViewClicked, which gets the tapped view and must tell the
    // buttons apart by its id. The debouncing wrapper drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommonTemplateDetail = Utils.findRequiredViewAsType(source, R.id.rv_common_template_detail, "field 'rvCommonTemplateDetail'", YRecycleview.class);
    // The bottom button has no field on the activity, so this binding holds the only reference
    // used to unhook it.
    view = Utils.findRequiredView(source, R.id.tv_common_template_detail_bottom_button, "method 'onViewClicked'");
    tvCommonTemplateDetailBottomButtonView = view;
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
    CommonTemplateDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTitle = null;
    target.rightBtn = null;
    target.leftBtn = null;
    target.rvCommonTemplateDetail = null;

    // Removing the listeners lets go of the anonymous classes that capture target, so these views
    // stop keeping the activity reachable.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvCommonTemplateDetailBottomButtonView.setOnClickListener(null);
    tvCommonTemplateDetailBottomButtonView = null;
  }
}
