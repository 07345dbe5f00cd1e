/*
 * Binds WithdrawalsActivity to its layout for ButterKnife. The constructor finds each required
 * view in the source view, casts it when a type is needed and assigns it to the activity's field.
 * Five views get debouncing listeners that forward to the activity's onClick. unbind then clears
 * the fields and detaches those listeners, and it may run only once.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class WithdrawalsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private WithdrawalsActivity target;

  /**
   * These hold the five clickable views so that unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131299827;

  private View view2131297580;

  private View view2131297579;

  private View view2131297581;

  private View view2131298810;

  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    // The source defaults to the window's decor view, so the layout must already be set.
    // findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar's left view is both a bound field and a click target, so it is cast and stored
    // here and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before passing it to doClick,
    // which hands the view to onClick for its switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The divider is bound as a plain View, so it needs no cast.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    target.tvIncomeWithdrawalsPatientName = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_patient_name, "field 'tvIncomeWithdrawalsPatientName'", TextView.class);
    target.tvIncomeWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_money, "field 'tvIncomeWithdrawalsMoney'", TextView.class);
    target.tvIncomeWithdrawalsDate = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_date, "field 'tvIncomeWithdrawalsDate'", TextView.class);
    target.tvIncomeWithdrawalsDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_date_right_icon, "field 'tvIncomeWithdrawalsDateRightIcon'", TextView.class);
    target.tvIncomeWithdrawalsPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_payment_method, "field 'tvIncomeWithdrawalsPaymentMethod'", TextView.class);
    target.tvIncomeWithdrawalsPaymentMethodRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_payment_method_right_icon, "field 'tvIncomeWithdrawalsPaymentMethodRightIcon'", TextView.class);
    target.evIncomeWithdrawalsNote = Utils.findRequiredViewAsType(source, R.id.ev_income_withdrawals_note, "field 'evIncomeWithdrawalsNote'", EditText.class);
    target.tvIncomeWithdrawalsPatientNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_patient_name_right_icon, "field 'tvIncomeWithdrawalsPatientNameRightIcon'", TextView.class);
    target.tvIncomeWithdrawalsAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_account_balance, "field 'tvIncomeWithdrawalsAccountBalance'", TextView.class);
    target.tvIncomeWithdrawalsActualBalance = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_actual_balance, "field 'tvIncomeWithdrawalsActualBalance'", TextView.class);
    target.tvIncomeWithdrawalsFreeBalance = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals_free_balance, "field 'tvIncomeWithdrawalsFreeBalance'", TextView.class);
    // The clickable rows and the confirm button are not stored on the activity. They are looked up
    // only to attach listeners.
    view = Utils.findRequiredView(source, R.id.rl_income_withdrawals_patient_name, "method 'onClick'");
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income_withdrawals_date, "method 'onClick'");
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income_withdrawals_payment_method, "method 'onClick'");
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm runs toWithDrawalse through onClick.
    view = Utils.findRequiredView(source, R.id.tv_income_withdrawals_confirm, "method 'onClick'");
    view2131298810 = view;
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
    WithdrawalsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.vToolbarLine = null;
    target.tvIncomeWithdrawalsPatientName = null;
    target.tvIncomeWithdrawalsMoney = null;
    target.tvIncomeWithdrawalsDate = null;
    target.tvIncomeWithdrawalsDateRightIcon = null;
    target.tvIncomeWithdrawalsPaymentMethod = null;
    target.tvIncomeWithdrawalsPaymentMethodRightIcon = null;
    target.evIncomeWithdrawalsNote = null;
    target.tvIncomeWithdrawalsPatientNameRightIcon = null;
    target.tvIncomeWithdrawalsAccountBalance = null;
    target.tvIncomeWithdrawalsActualBalance = null;
    target.tvIncomeWithdrawalsFreeBalance = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds a reference to
    // the activity.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131298810.setOnClickListener(null);
    view2131298810 = null;
  }
}
