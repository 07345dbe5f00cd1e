/*
 * Binds the three views of a pay-mode row holder into its fields by view id, and nulls those
 * fields again on unbind.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UserPayModeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private UserPayModeListAdapter.MyHolder target;

  @UiThread
  public UserPayModeListAdapter$MyHolder_ViewBinding(UserPayModeListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted field name appears in that error message.
    target.tvUserPayModeName = Utils.findRequiredViewAsType(source, R.id.tv_user_pay_mode_name, "field 'tvUserPayModeName'", TextView.class);
    target.tvUserPayModeNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_pay_mode_name_right_icon, "field 'tvUserPayModeNameRightIcon'", TextView.class);
    target.tvUserPayModeMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_pay_mode_money, "field 'tvUserPayModeMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPayModeListAdapter.MyHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserPayModeName = null;
    target.tvUserPayModeNameRightIcon = null;
    target.tvUserPayModeMoney = null;
  }
}
