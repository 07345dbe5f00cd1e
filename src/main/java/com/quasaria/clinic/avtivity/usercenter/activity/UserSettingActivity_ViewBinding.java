/*
 * Binds UserSettingActivity's title bar, the right-hand icon TextViews of its setting rows and the
 * customer-service phone TextView. It wires six click targets through debouncing listeners to the
 * activity's single onViewClicked: the back button, the safe-setting, about, service-agreement and
 * customer-service rows, and the logout view. The row containers are held only here, with no
 * activity field, because only their clicks matter. unbind clears the activity's fields and then
 * detaches all six listeners.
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

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View leftBtnView;

  /**
   * Kept so unbind can remove this row's listener, since the activity has no field for the row.
   */
  private View rlUserSettingSafeSettingView;

  private View rlUserSettingAboutMeView;

  private View rlUserSettingServiceAgreementView;

  private View tvUserSettingAboutLogoutView;

  private View rlUserSettingCustomerServiceView;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Passes the decor view as the lookup root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here right_btn is a field only with no listener, so a tap on it never reaches onViewClicked.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.tvUserSettingSafeSettingRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_safe_setting_right_icon, "field 'tvUserSettingSafeSettingRightIcon'", TextView.class);
    target.tvUserSettingAboutMeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_about_me_right_icon, "field 'tvUserSettingAboutMeRightIcon'", TextView.class);
    target.tvUserSettingServiceAgreementRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_service_agreement_right_icon, "field 'tvUserSettingServiceAgreementRightIcon'", TextView.class);
    // This TextView is bound for display only; the customer-service row container further down
    // carries the click.
    target.tvUserSettingCustomerServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_customer_service_phone, "field 'tvUserSettingCustomerServicePhone'", TextView.class);
    // From here the views are fetched without a cast, because only their clicks are used.
    // onViewClicked receives the tapped view and must switch on its ID to know which of the six
    // targets fired.
    view = Utils.findRequiredView(source, R.id.rl_user_setting_safe_setting, "method 'onViewClicked'");
    rlUserSettingSafeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_setting_about_me, "method 'onViewClicked'");
    rlUserSettingAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_setting_service_agreement, "method 'onViewClicked'");
    rlUserSettingServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout view is stored as a plain View, since only its listener is needed and unbind only
    // detaches it.
    view = Utils.findRequiredView(source, R.id.tv_user_setting_about_logout, "method 'onViewClicked'");
    tvUserSettingAboutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_setting_customer_service, "method 'onViewClicked'");
    rlUserSettingCustomerServiceView = view;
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
    UserSettingActivity target = this.target;
    // target is the only record of the bound state; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.txTitle = null;
    target.tvUserSettingSafeSettingRightIcon = null;
    target.tvUserSettingAboutMeRightIcon = null;
    target.tvUserSettingServiceAgreementRightIcon = null;
    target.tvUserSettingCustomerServicePhone = null;

    // Each of the six listeners captures the activity, so all are removed to stop the views
    // holding it after unbind.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rlUserSettingSafeSettingView.setOnClickListener(null);
    rlUserSettingSafeSettingView = null;
    rlUserSettingAboutMeView.setOnClickListener(null);
    rlUserSettingAboutMeView = null;
    rlUserSettingServiceAgreementView.setOnClickListener(null);
    rlUserSettingServiceAgreementView = null;
    tvUserSettingAboutLogoutView.setOnClickListener(null);
    tvUserSettingAboutLogoutView = null;
    rlUserSettingCustomerServiceView.setOnClickListener(null);
    rlUserSettingCustomerServiceView = null;
  }
}
