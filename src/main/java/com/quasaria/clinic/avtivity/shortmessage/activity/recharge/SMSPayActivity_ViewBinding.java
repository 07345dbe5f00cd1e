/*
 * Connects SMSPayActivity's view fields and click handling to its layout. The constructor looks up
 * each required view and casts it to the field's type. The back area, back icon and confirm button
 * each get a debouncing listener that forwards to the activity's onClick, and those three views
 * are kept for unbinding. unbind clears every view field and listener, and a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.IconFontRadioButton;

public class SMSPayActivity_ViewBinding implements Unbinder {
  private SMSPayActivity target;

  /**
   * These three views are held only so unbind can remove the click listeners set on them.
   */
  private View rlLeftFinishView;
  private View leftBtnView;
  private View tvConfirmPayView;

  @UiThread
  public SMSPayActivity_ViewBinding(SMSPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSPayActivity_ViewBinding(final SMSPayActivity target, View source) {
    this.target = target;

    View view;
    // The back area is needed both as a field and as a click source, so it is found once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_left_finish, "field 'rlLeftFinish' and method 'onClick'");
    target.rlLeftFinish = Utils.castView(view, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
    rlLeftFinishView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // first one. A fast double tap therefore reaches onClick once, which also keeps confirm from
    // starting two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without click handlers are found and cast in one step. A missing id or wrong view
    // type throws instead of leaving the field null.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvWechatIcon = Utils.findRequiredViewAsType(source, R.id.tv_wechat_icon, "field 'tvWechatIcon'", TextView.class);
    target.tvAlipayIcon = Utils.findRequiredViewAsType(source, R.id.tv_alipay_icon, "field 'tvAlipayIcon'", TextView.class);
    target.ifcbWechatSelect = Utils.findRequiredViewAsType(source, R.id.ifcb_wechat_select, "field 'ifcbWechatSelect'", IconFontRadioButton.class);
    target.ifcbAlipaySelect = Utils.findRequiredViewAsType(source, R.id.ifcb_alipay_select, "field 'ifcbAlipaySelect'", IconFontRadioButton.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_number, "field 'tvPayOrderNumber'", TextView.class);
    // The confirm button has no field in the activity, so it is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "method 'onClick'");
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling the fields twice.
    this.target = null;

    target.rlLeftFinish = null;
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvWechatIcon = null;
    target.tvAlipayIcon = null;
    target.ifcbWechatSelect = null;
    target.ifcbAlipaySelect = null;
    target.tvPayPrice = null;
    target.tvPayOrderNumber = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listeners after unbinding.
    rlLeftFinishView.setOnClickListener(null);
    rlLeftFinishView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
  }
}
