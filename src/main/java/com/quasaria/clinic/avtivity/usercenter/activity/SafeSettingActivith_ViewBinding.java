/*
 * Connects SafeSettingActivith to its layout. The constructor looks up each required view by ID,
 * stores the typed views in the activity's fields, and routes clicks on the back button and on the
 * email, phone and password rows through debouncing listeners to the activity's single
 * onViewClicked. The clickable views are also kept here, so unbind can clear the activity's fields
 * and then detach every listener. A binding can be unbound once only.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SafeSettingActivith_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are already cleared.
   */
  private SafeSettingActivith target;

  /**
   * These click views are held here as well as in the activity, because unbind still needs them to
   * remove their listeners after it has nulled the activity's fields.
   */
  private View leftBtnView;

  private View rlSafeSettingEmailView;

  private View rlSafeSettingPhoneView;

  private View rlSafeSettingPwdView;

  @UiThread
  public SafeSettingActivith_ViewBinding(SafeSettingActivith target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeSettingActivith_ViewBinding(final SafeSettingActivith target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this ID, and
    // castView throws if the view is not a TextView. A layout change therefore fails at bind time
    // rather than as a later null.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener drops any click that arrives before the reset it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvSafeSettingEmailRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_safe_setting_email_right_icon, "field 'tvSafeSettingEmailRightIcon'", TextView.class);
    target.tvSafeSettingEmail = Utils.findRequiredViewAsType(source, R.id.tv_safe_setting_email, "field 'tvSafeSettingEmail'", TextView.class);
    target.tvSafeSettingPwd = Utils.findRequiredViewAsType(source, R.id.tv_safe_setting_pwd, "field 'tvSafeSettingPwd'", TextView.class);
    target.tvSafeSettingPwdRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_safe_setting_pwd_right_icon, "field 'tvSafeSettingPwdRightIcon'", TextView.class);
    target.tvSafeSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_safe_setting_phone, "field 'tvSafeSettingPhone'", TextView.class);
    target.tvSafeSettingPhoneRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_safe_setting_phone_right_icon, "field 'tvSafeSettingPhoneRightIcon'", TextView.class);
    // These rows are bound for clicks only and have no activity field. onViewClicked gets the row
    // itself as p0 and must tell the rows apart by ID.
    view = Utils.findRequiredView(source, R.id.rl_safe_setting_email, "method 'onViewClicked'");
    rlSafeSettingEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe_setting_phone, "method 'onViewClicked'");
    rlSafeSettingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe_setting_pwd, "method 'onViewClicked'");
    rlSafeSettingPwdView = view;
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
    SafeSettingActivith target = this.target;
    // A second unbind fails here, because the first one nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvSafeSettingEmailRightIcon = null;
    target.tvSafeSettingEmail = null;
    target.tvSafeSettingPwd = null;
    target.tvSafeSettingPwdRightIcon = null;
    target.tvSafeSettingPhone = null;
    target.tvSafeSettingPhoneRightIcon = null;

    // Each anonymous listener captures the activity, so listeners left on views that outlive it
    // would keep the activity reachable.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rlSafeSettingEmailView.setOnClickListener(null);
    rlSafeSettingEmailView = null;
    rlSafeSettingPhoneView.setOnClickListener(null);
    rlSafeSettingPhoneView = null;
    rlSafeSettingPwdView.setOnClickListener(null);
    rlSafeSettingPwdView = null;
  }
}
