/*
 * Wires BillChargeActivity's layout views into the activity's fields and routes their events to
 * it, using Butterknife's Utils lookups. The two-argument constructor does all the work: each
 * required view is looked up in the source tree, cast and assigned. Clickable views get a
 * debouncing listener that forwards to onViewClicked, and the other-pay-mode amount field gets a
 * text watcher that forwards to onTextChanged. Views that carry a listener are also kept in this
 * object's own fields, so unbind can detach those listeners after clearing the activity's fields.
 * unbind may run only once per binding.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;

public class BillChargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private BillChargeActivity target;

  /**
   * Views that own a listener are kept here, apart from the activity's fields, so unbind can still
   * reach them to detach the listener after those fields are nulled.
   */
  private View view7f0801d9;

  private View view7f0802a4;

  private View view7f080298;

  private View view7f080136;

  /**
   * Kept as a field because removeTextChangedListener needs the same watcher instance that was
   * added; a newly built watcher would not match it.
   */
  private TextWatcher view7f080136TextWatcher;

  private View view7f08019e;

  @UiThread
  public BillChargeActivity_ViewBinding(BillChargeActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillChargeActivity_ViewBinding(final BillChargeActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing, findRequiredView throws an IllegalStateException naming the field
    // and method given in the description string, so a layout without left_btn fails here instead
    // of leaving leftBtn null.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view7f0801d9 = view;
    // The listener captures target, so one onViewClicked receives taps from all four click views
    // and must tell them apart by the view passed in. The debouncing base class filters repeated
    // quick taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvChargeCode = Utils.findRequiredViewAsType(source, R.id.tv_charge_code, "field 'tvChargeCode'", TextView.class);
    target.tvChargeIsStages = Utils.findRequiredViewAsType(source, R.id.tv_charge_is_stages, "field 'tvChargeIsStages'", TextView.class);
    target.tvChargeStatusIcon = Utils.findRequiredViewAsType(source, R.id.tv_charge_status_icon, "field 'tvChargeStatusIcon'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_status, "field 'tvChargeStatus'", TextView.class);
    target.tvChargeTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_total_money, "field 'tvChargeTotalMoney'", TextView.class);
    target.rflChoseOtherPayModeList = Utils.findRequiredViewAsType(source, R.id.rfl_chose_other_pay_mode_list, "field 'rflChoseOtherPayModeList'", TagFlowLayout.class);
    target.tvIsPullUpOtherPayModeListTip = Utils.findRequiredViewAsType(source, R.id.tv_is_pull_up_other_pay_mode_list_tip, "field 'tvIsPullUpOtherPayModeListTip'", TextView.class);
    target.tvIsPullUpOtherPayModeListTipIcon = Utils.findRequiredViewAsType(source, R.id.tv_is_pull_up_other_pay_mode_list_tip_icon, "field 'tvIsPullUpOtherPayModeListTipIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_is_pull_up_other_pay_mode_list, "field 'rlIsPullUpOtherPayModeList' and method 'onViewClicked'");
    target.rlIsPullUpOtherPayModeList = Utils.castView(view, R.id.rl_is_pull_up_other_pay_mode_list, "field 'rlIsPullUpOtherPayModeList'", RelativeLayout.class);
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvOtherPayModeList = Utils.findRequiredViewAsType(source, R.id.rcv_other_pay_mode_list, "field 'rcvOtherPayModeList'", RecyclerView.class);
    target.rflChosePayModeList = Utils.findRequiredViewAsType(source, R.id.rfl_chose_pay_mode_list, "field 'rflChosePayModeList'", TagFlowLayout.class);
    target.tvIsPullUpPayModeListTip = Utils.findRequiredViewAsType(source, R.id.tv_is_pull_up_pay_mode_list_tip, "field 'tvIsPullUpPayModeListTip'", TextView.class);
    target.tvIsPullUpPayModeListTipIcon = Utils.findRequiredViewAsType(source, R.id.tv_is_pull_up_pay_mode_list_tip_icon, "field 'tvIsPullUpPayModeListTipIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_is_pull_up_pay_mode_list, "field 'rlIsPullUpPayModeList' and method 'onViewClicked'");
    target.rlIsPullUpPayModeList = Utils.castView(view, R.id.rl_is_pull_up_pay_mode_list, "field 'rlIsPullUpPayModeList'", RelativeLayout.class);
    view7f080298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChargeHavePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_have_pay_money, "field 'tvChargeHavePayMoney'", TextView.class);
    target.tvChargeNotPayOrToPayName = Utils.findRequiredViewAsType(source, R.id.tv_charge_not_pay_or_to_pay_name, "field 'tvChargeNotPayOrToPayName'", TextView.class);
    target.tvChargeNotPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_not_pay_money, "field 'tvChargeNotPayMoney'", TextView.class);
    target.llChargeNotPayOrToPay = Utils.findRequiredViewAsType(source, R.id.ll_charge_not_pay_or_to_pay, "field 'llChargeNotPayOrToPay'", RelativeLayout.class);
    target.tvOtherPayModeName = Utils.findRequiredViewAsType(source, R.id.tv_other_pay_mode_name, "field 'tvOtherPayModeName'", TextView.class);
    // Only onTextChanged is forwarded, with the same four arguments TextWatcher supplies; the
    // watcher's other two callbacks are left empty, so the activity sees each edit once.
    view = Utils.findRequiredView(source, R.id.et_other_pay_mode_money, "field 'etOtherPayModeMoney' and method 'onTextChanged'");
    target.etOtherPayModeMoney = Utils.castView(view, R.id.et_other_pay_mode_money, "field 'etOtherPayModeMoney'", EditText.class);
    view7f080136 = view;
    view7f080136TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080136TextWatcher);
    target.rlPayMode = Utils.findRequiredViewAsType(source, R.id.rl_pay_mode, "field 'rlPayMode'", RelativeLayout.class);
    // The confirm view is bound for its click only; no activity field receives it, so afterwards
    // it is reachable only through view7f08019e.
    view = Utils.findRequiredView(source, R.id.tv_charge_ok, "method 'onViewClicked'");
    view7f08019e = view;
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
    // Copying target to a local and nulling the field first makes any later call hit the
    // exception, while the lines below can still clear the activity's fields.
    BillChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, so reading any of them
    // after unbind gives null.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvChargeCode = null;
    target.tvChargeIsStages = null;
    target.tvChargeStatusIcon = null;
    target.tvChargeStatus = null;
    target.tvChargeTotalMoney = null;
    target.rflChoseOtherPayModeList = null;
    target.tvIsPullUpOtherPayModeListTip = null;
    target.tvIsPullUpOtherPayModeListTipIcon = null;
    target.rlIsPullUpOtherPayModeList = null;
    target.rcvOtherPayModeList = null;
    target.rflChosePayModeList = null;
    target.tvIsPullUpPayModeListTip = null;
    target.tvIsPullUpPayModeListTipIcon = null;
    target.rlIsPullUpPayModeList = null;
    target.tvChargeHavePayMoney = null;
    target.tvChargeNotPayOrToPayName = null;
    target.tvChargeNotPayMoney = null;
    target.llChargeNotPayOrToPay = null;
    target.tvOtherPayModeName = null;
    target.etOtherPayModeMoney = null;
    target.rlPayMode = null;

    // Detaching matters because each anonymous listener captures the activity; leaving them set
    // would keep it reachable from the views.
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    ((TextView) view7f080136).removeTextChangedListener(view7f080136TextWatcher);
    // The watcher is removed from the edit field using this stored instance before the reference
    // is dropped.
    view7f080136TextWatcher = null;
    view7f080136 = null;
    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
  }
}
