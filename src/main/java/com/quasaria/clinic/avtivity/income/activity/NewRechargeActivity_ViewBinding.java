/*
 * Looks up each required view of a NewRechargeActivity by id, checks its class and stores it in
 * the matching field of the activity. It then attaches a TextWatcher to the et_give_recharge_money
 * EditText, and that watcher forwards only onTextChanged to target.onTextChanged. The binding
 * keeps the target plus the watched view and its watcher, so unbind can null every bound field and
 * detach the listener. Construction needs the activity's views to exist already, and unbind may
 * run only once, since a second call throws.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class NewRechargeActivity_ViewBinding implements Unbinder {
  private NewRechargeActivity target;

  private View etGiveRechargeMoneyView;
  private TextWatcher etGiveRechargeMoneyTextWatcher;

  @UiThread
  public NewRechargeActivity_ViewBinding(NewRechargeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRechargeActivity_ViewBinding(final NewRechargeActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted string only names the field in that error message.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.tv_new_recharge_save_charge = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_save_charge, "field 'tv_new_recharge_save_charge'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    target.tvNewRechargePatientName = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_patient_name, "field 'tvNewRechargePatientName'", TextView.class);
    target.tvNewRechargePatientNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_patient_name_right_icon, "field 'tvNewRechargePatientNameRightIcon'", TextView.class);
    target.rlNewRechargePatientName = Utils.findRequiredViewAsType(source, R.id.rl_new_recharge_patient_name, "field 'rlNewRechargePatientName'", RelativeLayout.class);
    target.tvNewRechargeRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_recommend_name, "field 'tvNewRechargeRecommendName'", TextView.class);
    target.tvNewRechargeRecommendNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_recommend_name_right_icon, "field 'tvNewRechargeRecommendNameRightIcon'", TextView.class);
    target.rlNewRechargeRecommendName = Utils.findRequiredViewAsType(source, R.id.rl_new_recharge_recommend_name, "field 'rlNewRechargeRecommendName'", RelativeLayout.class);
    target.tvNewRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_time, "field 'tvNewRechargeTime'", TextView.class);
    target.etNewRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_new_recharge_money, "field 'etNewRechargeMoney'", EditText.class);
    target.tvNewRechargeNowBalance = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_now_balance, "field 'tvNewRechargeNowBalance'", TextView.class);
    target.etNewRechargeNote = Utils.findRequiredViewAsType(source, R.id.et_new_recharge_note, "field 'etNewRechargeNote'", EditText.class);
    target.tvNewRechargeTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_recharge_time_right_icon, "field 'tvNewRechargeTimeRightIcon'", TextView.class);
    target.rlNewRechargeTime = Utils.findRequiredViewAsType(source, R.id.rl_new_recharge_time, "field 'rlNewRechargeTime'", RelativeLayout.class);
    View view;
    // The description names both the field and the listener method, so an error for a missing view
    // covers both bindings; castView then checks the same view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_give_recharge_money, "field 'etGiveRechargeMoney' and method 'onTextChanged'");
    target.etGiveRechargeMoney = Utils.castView(view, R.id.et_give_recharge_money, "field 'etGiveRechargeMoney'", EditText.class);
    // Kept so unbind can remove the watcher from the exact view it was added to, even after the
    // activity field has been nulled.
    etGiveRechargeMoneyView = view;
    // Only onTextChanged is forwarded, with its four arguments unchanged; the before and after
    // callbacks do nothing.
    etGiveRechargeMoneyTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // target here is the final constructor parameter, not the field, so this call does not
        // depend on this.target, which unbind clears.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etGiveRechargeMoneyTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the target first means a repeated unbind finds null and throws
    // IllegalStateException instead of nulling fields twice.
    NewRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views of a torn-down layout.
    target.leftBtn = null;
    target.txTitle = null;
    target.tv_new_recharge_save_charge = null;
    target.right_btn = null;
    target.tvNewRechargePatientName = null;
    target.tvNewRechargePatientNameRightIcon = null;
    target.rlNewRechargePatientName = null;
    target.tvNewRechargeRecommendName = null;
    target.tvNewRechargeRecommendNameRightIcon = null;
    target.rlNewRechargeRecommendName = null;
    target.tvNewRechargeTime = null;
    target.etNewRechargeMoney = null;
    target.tvNewRechargeNowBalance = null;
    target.etNewRechargeNote = null;
    target.tvNewRechargeTimeRightIcon = null;
    target.rlNewRechargeTime = null;
    target.etGiveRechargeMoney = null;

    ((TextView) etGiveRechargeMoneyView).removeTextChangedListener(etGiveRechargeMoneyTextWatcher);
    // After the listener is removed, both references are dropped so the binding keeps neither the
    // view nor the watcher.
    etGiveRechargeMoneyTextWatcher = null;
    etGiveRechargeMoneyView = null;
  }
}
