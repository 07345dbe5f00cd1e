/*
 * Connects RegisterActivity's layout to the activity's fields and click handler through
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id and
 * stores it into a field on the target. Five of the views also get a debouncing listener that
 * forwards the click to the target's single onViewClicked method. Those five views are kept here
 * as well, so unbind can detach their listeners later. Binding has to happen after the layout is
 * inflated, and unbind may run only once.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind, which nulls it to mark the
   * binding as cleared and to drop this object's hold on the activity.
   */
  private RegisterActivity target;

  /**
   * Clickable views are kept apart from the target's fields because unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View leftBtnView;

  private View ivRegisterQrcodeView;

  private View tvRegisterGetQrcodeView;

  private View tvRegisterNextView;

  private View tvRegisterServiceView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so it finds any view in the activity's
    // content; calling it before the layout is set makes the first required lookup throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the quoted text names the
    // field and method only so that the error message can name them.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws otherwise, so a change of this
    // widget's type in the layout fails here at bind time rather than later.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The listener captures the final target, which is why unbind must remove it; the debouncing
    // base class filters rapid repeat taps before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same method with the tapped view, so onViewClicked has
        // to tell the views apart itself.
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvRegisterLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_left_icon, "field 'tvRegisterLeftIcon'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.tvRegisterImgQrcodeLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_img_qrcode_left_icon, "field 'tvRegisterImgQrcodeLeftIcon'", TextView.class);
    target.etRegisterImgQrcode = Utils.findRequiredViewAsType(source, R.id.et_register_img_qrcode, "field 'etRegisterImgQrcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_qrcode, "field 'ivRegisterQrcode' and method 'onViewClicked'");
    target.ivRegisterQrcode = Utils.castView(view, R.id.iv_register_qrcode, "field 'ivRegisterQrcode'", ImageView.class);
    ivRegisterQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterQrcodeLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_qrcode_left_icon, "field 'tvRegisterQrcodeLeftIcon'", TextView.class);
    target.etRegisterQrcode = Utils.findRequiredViewAsType(source, R.id.et_register_qrcode, "field 'etRegisterQrcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_get_qrcode, "field 'tvRegisterGetQrcode' and method 'onViewClicked'");
    target.tvRegisterGetQrcode = Utils.castView(view, R.id.tv_register_get_qrcode, "field 'tvRegisterGetQrcode'", TextView.class);
    tvRegisterGetQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterPwdLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_pwd_left_icon, "field 'tvRegisterPwdLeftIcon'", TextView.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.tvRegisterInviteCodeLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_invite_code_left_icon, "field 'tvRegisterInviteCodeLeftIcon'", TextView.class);
    target.etRegisterInviteCode = Utils.findRequiredViewAsType(source, R.id.et_register_invite_code, "field 'etRegisterInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_next, "field 'tvRegisterNext' and method 'onViewClicked'");
    target.tvRegisterNext = Utils.castView(view, R.id.tv_register_next, "field 'tvRegisterNext'", TextView.class);
    tvRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_service, "field 'tvRegisterService' and method 'onViewClicked'");
    target.tvRegisterService = Utils.castView(view, R.id.tv_register_service, "field 'tvRegisterService'", TextView.class);
    tvRegisterServiceView = view;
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
    RegisterActivity target = this.target;
    // A second unbind call fails here instead of silently succeeding, since target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvRegisterLeftIcon = null;
    target.etRegisterPhone = null;
    target.tvRegisterImgQrcodeLeftIcon = null;
    target.etRegisterImgQrcode = null;
    target.ivRegisterQrcode = null;
    target.tvRegisterQrcodeLeftIcon = null;
    target.etRegisterQrcode = null;
    target.tvRegisterGetQrcode = null;
    target.tvRegisterPwdLeftIcon = null;
    target.etRegisterPwd = null;
    target.tvRegisterInviteCodeLeftIcon = null;
    target.etRegisterInviteCode = null;
    target.tvRegisterNext = null;
    target.tvRegisterService = null;

    // Removing the listeners lets the activity be released even while the views live on, because
    // each listener holds a reference to the target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    ivRegisterQrcodeView.setOnClickListener(null);
    ivRegisterQrcodeView = null;
    tvRegisterGetQrcodeView.setOnClickListener(null);
    tvRegisterGetQrcodeView = null;
    tvRegisterNextView.setOnClickListener(null);
    tvRegisterNextView = null;
    tvRegisterServiceView.setOnClickListener(null);
    tvRegisterServiceView = null;
  }
}
