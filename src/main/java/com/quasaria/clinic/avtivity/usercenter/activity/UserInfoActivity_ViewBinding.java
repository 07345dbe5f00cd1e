/*
 * Binds UserInfoActivity's title bar and profile views into the activity's fields: an avatar
 * ImageView, and TextViews for name, birth date, phone, province, address and sex. Left and right
 * title button clicks go through debouncing listeners to the activity's onViewClicked. Only the
 * two title buttons are clickable; the profile views get fields but no listeners. The click views
 * are kept so unbind can remove their listeners.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The one-argument form searches from the window's decor view, which requires the content view
    // to be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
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
    // Every lookup throws on the first missing view, so the order of these lookups only decides
    // which missing ID is reported first.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // ivUserInfoAvatar must be an ImageView, and the remaining profile views must be TextViews, or
    // binding throws.
    target.ivUserInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_info_avatar, "field 'ivUserInfoAvatar'", ImageView.class);
    target.tvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvUserInfoName'", TextView.class);
    target.tvUserInfoBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_user_info_birth_date, "field 'tvUserInfoBirthDate'", TextView.class);
    target.tvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'tvUserInfoPhone'", TextView.class);
    target.tvUserInfoCityProvince = Utils.findRequiredViewAsType(source, R.id.tv_user_info_city_province, "field 'tvUserInfoCityProvince'", TextView.class);
    target.tvUserInfoCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_info_city_address, "field 'tvUserInfoCityAddress'", TextView.class);
    target.tvUserInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_user_info_sex, "field 'tvUserInfoSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is cleared before any field, so the double-unbind guard holds even if a later step
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.txTitle = null;
    target.ivUserInfoAvatar = null;
    target.tvUserInfoName = null;
    target.tvUserInfoBirthDate = null;
    target.tvUserInfoPhone = null;
    target.tvUserInfoCityProvince = null;
    target.tvUserInfoCityAddress = null;
    target.tvUserInfoSex = null;

    // Only these two views had listeners set, so only they are detached.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
