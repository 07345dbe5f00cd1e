/*
 * Connects GoldMainAccountFragment to nine views under a root view that the caller passes in.
 * These are a title bar, quota and amount texts, two right-hand icon texts and two tappable rows.
 * Both rows send clicks to the fragment's one onViewClicked, which gets the clicked view so it can
 * branch on its id. The interest-ratio row is also stored in a fragment field, while the details
 * row is kept only here. unbind nulls the eight fragment fields and removes both listeners, once
 * only.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldMainAccountFragment_ViewBinding implements Unbinder {
  private GoldMainAccountFragment target;

  private View rlGoldMainAccountDetailsView;

  private View rlGoldMainAccountInterestRatioSettingView;

  /**
   * There is no one-argument form, so the caller must supply a root that already holds all nine
   * ids.
   */
  @UiThread
  public GoldMainAccountFragment_ViewBinding(final GoldMainAccountFragment target, View source) {
    this.target = target;

    View view;
    // None of the title-bar views gets a listener here, so this binding does not route title-bar
    // taps to onViewClicked.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // Throws IllegalStateException if the row is missing, and castView then requires a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_gold_main_account_interest_ratio_setting, "field 'rlGoldMainAccountInterestRatioSetting' and method 'onViewClicked'");
    target.rlGoldMainAccountInterestRatioSetting = Utils.castView(view, R.id.rl_gold_main_account_interest_ratio_setting, "field 'rlGoldMainAccountInterestRatioSetting'", RelativeLayout.class);
    rlGoldMainAccountInterestRatioSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldMainAccountRemainingQuota = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_remaining_quota, "field 'tvGoldMainAccountRemainingQuota'", TextView.class);
    target.tvGoldMainAccountTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_total_amount, "field 'tvGoldMainAccountTotalAmount'", TextView.class);
    target.tvGoldMainAccountDetailsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_details_right_icon, "field 'tvGoldMainAccountDetailsRightIcon'", TextView.class);
    target.tvGoldMainAccountInterestRatioSettingRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_interest_ratio_setting_right_icon, "field 'tvGoldMainAccountInterestRatioSettingRightIcon'", TextView.class);
    // Click-only: the description names just the method, and the view stays in the private field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_gold_main_account_details, "method 'onViewClicked'");
    rlGoldMainAccountDetailsView = view;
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
    GoldMainAccountFragment target = this.target;
    // Fails on a second call, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rlGoldMainAccountInterestRatioSetting = null;
    target.tvGoldMainAccountRemainingQuota = null;
    target.tvGoldMainAccountTotalAmount = null;
    target.tvGoldMainAccountDetailsRightIcon = null;
    target.tvGoldMainAccountInterestRatioSettingRightIcon = null;

    rlGoldMainAccountDetailsView.setOnClickListener(null);
    rlGoldMainAccountDetailsView = null;
    rlGoldMainAccountInterestRatioSettingView.setOnClickListener(null);
    rlGoldMainAccountInterestRatioSettingView = null;
  }
}
