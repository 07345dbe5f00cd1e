/*
 * Binds the payment-waiting screen's left, title and right views, the amount text, and the bottom
 * row of three buttons onto WaitingForPaymentActivity. Clicks from leftBtn and the three bottom
 * buttons go to onViewClicked. The one-argument constructor searches the activity's window, and
 * the two-argument one does the lookups, storing each clickable view both on the activity and
 * here. unbind nulls the nine activity fields, detaches the four listeners and throws if called
 * again.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class WaitingForPaymentActivity_ViewBinding implements Unbinder {
  private WaitingForPaymentActivity target;

  /**
   * Second references to the clickable views, owned by this binding so unbind can still reach them
   * after it has nulled the activity's fields.
   */
  private View viewLeftBtn;

  private View viewTvWaitingForPaymentMoneyBottomButton;

  private View viewTvWaitingForPaymentMoneyBottomRightButton;

  private View viewTvWaitingForPaymentMoneyBottomLeftButton;

  @UiThread
  public WaitingForPaymentActivity_ViewBinding(WaitingForPaymentActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingForPaymentActivity_ViewBinding(final WaitingForPaymentActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // rightBtn is bound as a field only and gets no listener here, unlike leftBtn.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvWaitingForPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_payment_money, "field 'tvWaitingForPaymentMoney'", TextView.class);
    target.tvWaitingForPaymentMoneyBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_payment_money_bottom_title, "field 'tvWaitingForPaymentMoneyBottomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waiting_for_payment_money_bottom_button, "field 'tvWaitingForPaymentMoneyBottomButton' and method 'onViewClicked'");
    target.tvWaitingForPaymentMoneyBottomButton = Utils.castView(view, R.id.tv_waiting_for_payment_money_bottom_button, "field 'tvWaitingForPaymentMoneyBottomButton'", TextView.class);
    viewTvWaitingForPaymentMoneyBottomButton = view;
    // Debounced: a repeat tap before the main thread re-enables clicks is ignored, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left bottom button is bound before the right one, though their binding fields are
    // declared the other way round; each lookup is independent, so the order has no effect on the
    // result.
    view = Utils.findRequiredView(source, R.id.tv_waiting_for_payment_money_bottom_left_button, "field 'tvWaitingForPaymentMoneyBottomLeftButton' and method 'onViewClicked'");
    target.tvWaitingForPaymentMoneyBottomLeftButton = Utils.castView(view, R.id.tv_waiting_for_payment_money_bottom_left_button, "field 'tvWaitingForPaymentMoneyBottomLeftButton'", TextView.class);
    viewTvWaitingForPaymentMoneyBottomLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waiting_for_payment_money_bottom_right_button, "field 'tvWaitingForPaymentMoneyBottomRightButton' and method 'onViewClicked'");
    target.tvWaitingForPaymentMoneyBottomRightButton = Utils.castView(view, R.id.tv_waiting_for_payment_money_bottom_right_button, "field 'tvWaitingForPaymentMoneyBottomRightButton'", TextView.class);
    viewTvWaitingForPaymentMoneyBottomRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container of the bottom buttons, bound for field access only and given no listener.
    target.llWaitingForPaymentMoneyBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_waiting_for_payment_money_bottom_all, "field 'llWaitingForPaymentMoneyBottomAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingForPaymentActivity target = this.target;
    // Nulling target right after the check turns any second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvWaitingForPaymentMoney = null;
    target.tvWaitingForPaymentMoneyBottomTitle = null;
    target.tvWaitingForPaymentMoneyBottomButton = null;
    target.tvWaitingForPaymentMoneyBottomLeftButton = null;
    target.tvWaitingForPaymentMoneyBottomRightButton = null;
    target.llWaitingForPaymentMoneyBottomAll = null;

    // Listeners are removed through this binding's own references because the activity's copies
    // were nulled just above.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewTvWaitingForPaymentMoneyBottomButton.setOnClickListener(null);
    viewTvWaitingForPaymentMoneyBottomButton = null;
    viewTvWaitingForPaymentMoneyBottomRightButton.setOnClickListener(null);
    viewTvWaitingForPaymentMoneyBottomRightButton = null;
    viewTvWaitingForPaymentMoneyBottomLeftButton.setOnClickListener(null);
    viewTvWaitingForPaymentMoneyBottomLeftButton = null;
  }
}
