/*
 * Binds ForgetPasswordActivity to its layout. Input fields, their icons and the title bar go into
 * the activity's fields. The back button, get-code text, image code and next text send their
 * clicks to one onViewClicked. Each clicked view is also kept here, so unbind, which may run only
 * once, can clear the activity's fields and then remove those four listeners.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View leftBtnView;

  private View tvForgetPwdGetCodeView;

  private View ivForgetPwdQrcodeView;

  private View tvForgetPwdNextView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    // target is final in this constructor so the anonymous listeners can call it.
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
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvForgetPwdNameLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_name_left_icon, "field 'tvForgetPwdNameLeftIcon'", TextView.class);
    target.etForgetPwdName = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_name, "field 'etForgetPwdName'", EditText.class);
    target.tvForgetPwdCodeLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_code_left_icon, "field 'tvForgetPwdCodeLeftIcon'", TextView.class);
    target.etForgetPwdCode = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_code, "field 'etForgetPwdCode'", EditText.class);
    // The get-code text is both a field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_get_code, "field 'tvForgetPwdGetCode' and method 'onViewClicked'");
    target.tvForgetPwdGetCode = Utils.castView(view, R.id.tv_forget_pwd_get_code, "field 'tvForgetPwdGetCode'", TextView.class);
    tvForgetPwdGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image code view is an ImageView. The cast fails with the quoted description if the
    // layout uses another type.
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_qrcode, "field 'ivForgetPwdQrcode' and method 'onViewClicked'");
    target.ivForgetPwdQrcode = Utils.castView(view, R.id.iv_forget_pwd_qrcode, "field 'ivForgetPwdQrcode'", ImageView.class);
    ivForgetPwdQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetPwdImgQrcode = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_img_qrcode, "field 'etForgetPwdImgQrcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_next, "field 'tvForgetPwdNext' and method 'onViewClicked'");
    target.tvForgetPwdNext = Utils.castView(view, R.id.tv_forget_pwd_next, "field 'tvForgetPwdNext'", TextView.class);
    tvForgetPwdNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup searches source independently, so the order of the lookups does not matter.
    target.tvForgetPwdImgQrcodeLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_img_qrcode_left_icon, "field 'tvForgetPwdImgQrcodeLeftIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // The guard makes a second unbind throw instead of failing on the nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvForgetPwdNameLeftIcon = null;
    target.etForgetPwdName = null;
    target.tvForgetPwdCodeLeftIcon = null;
    target.etForgetPwdCode = null;
    target.tvForgetPwdGetCode = null;
    target.ivForgetPwdQrcode = null;
    target.etForgetPwdImgQrcode = null;
    target.tvForgetPwdNext = null;
    target.tvForgetPwdImgQrcodeLeftIcon = null;

    // The views kept in this object still carry listeners that capture the activity, so clearing
    // its fields alone is not enough.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvForgetPwdGetCodeView.setOnClickListener(null);
    tvForgetPwdGetCodeView = null;
    ivForgetPwdQrcodeView.setOnClickListener(null);
    ivForgetPwdQrcodeView = null;
    tvForgetPwdNextView.setOnClickListener(null);
    tvForgetPwdNextView = null;
  }
}
