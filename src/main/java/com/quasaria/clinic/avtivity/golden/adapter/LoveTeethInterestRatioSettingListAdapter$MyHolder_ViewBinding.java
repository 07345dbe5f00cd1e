/*
 * Binds the row views of the interest-ratio settings list holder by resource id and later clears
 * them. The constructor fills each holder field from the inflated row, and unbind nulls them
 * again. The description string passed with each lookup is the field name used in the error raised
 * when a required view is missing.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class LoveTeethInterestRatioSettingListAdapter$MyHolder_ViewBinding implements Unbinder {
  private LoveTeethInterestRatioSettingListAdapter.MyHolder target;

  @UiThread
  public LoveTeethInterestRatioSettingListAdapter$MyHolder_ViewBinding(LoveTeethInterestRatioSettingListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails at once if the id is absent from the row layout, so a renamed id
    // surfaces when the holder is created rather than on first use.
    target.vGoldMainAccountInterestRatioSettingLine = Utils.findRequiredView(source, R.id.v_gold_main_account_interest_ratio_setting_line, "field 'vGoldMainAccountInterestRatioSettingLine'");
    target.tvGoldMainAccountInterestRatioSettingPeriodsName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_interest_ratio_setting_periods_name, "field 'tvGoldMainAccountInterestRatioSettingPeriodsName'", TextView.class);
    target.tvGoldMainAccountInterestRatioSettingRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_interest_ratio_setting_right_icon, "field 'tvGoldMainAccountInterestRatioSettingRightIcon'", TextView.class);
    target.tvGoldMainAccountInterestRatioSettingName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_interest_ratio_setting_name, "field 'tvGoldMainAccountInterestRatioSettingName'", TextView.class);
    target.rlGoldMainAccountInterestRatioSetting = Utils.findRequiredViewAsType(source, R.id.rl_gold_main_account_interest_ratio_setting, "field 'rlGoldMainAccountInterestRatioSetting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveTeethInterestRatioSettingListAdapter.MyHolder target = this.target;
    // Unbinding is one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder fields are nulled, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.vGoldMainAccountInterestRatioSettingLine = null;
    target.tvGoldMainAccountInterestRatioSettingPeriodsName = null;
    target.tvGoldMainAccountInterestRatioSettingRightIcon = null;
    target.tvGoldMainAccountInterestRatioSettingName = null;
    target.rlGoldMainAccountInterestRatioSetting = null;
  }
}
