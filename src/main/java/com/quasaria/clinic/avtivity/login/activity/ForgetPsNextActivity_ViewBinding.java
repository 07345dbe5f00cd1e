/*
 * Binds ForgetPsNextActivity to its layout. The two new-password inputs, their icons and the title
 * bar go into the activity's fields. Clicks on the back button and the submit text go to
 * onViewClicked. unbind may run only once: it clears those fields and removes both listeners.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ForgetPsNextActivity_ViewBinding implements Unbinder {
  private ForgetPsNextActivity target;

  private View leftBtnView;

  private View tvForgetPwdSecondView;

  @UiThread
  public ForgetPsNextActivity_ViewBinding(ForgetPsNextActivity target) {
    // Searches from the window's decor view, so the layout must be set before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsNextActivity_ViewBinding(final ForgetPsNextActivity target, View source) {
    // Stored so unbind can reach the activity later. Clearing it there marks the binding as used
    // up.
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
    target.etForgetPwdSecondNewPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_second_new_pwd, "field 'etForgetPwdSecondNewPwd'", EditText.class);
    target.etForgetPwdSecondNewPwdSecond = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_second_new_pwd_second, "field 'etForgetPwdSecondNewPwdSecond'", EditText.class);
    // The submit text is needed as a field and as a click target, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_second, "field 'tvForgetPwdSecond' and method 'onViewClicked'");
    target.tvForgetPwdSecond = Utils.castView(view, R.id.tv_forget_pwd_second, "field 'tvForgetPwdSecond'", TextView.class);
    tvForgetPwdSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForgetPwdSecondNewPwdLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_second_new_pwd_left_icon, "field 'tvForgetPwdSecondNewPwdLeftIcon'", TextView.class);
    target.tvForgetPwdSecondNewPwdSecondLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_second_new_pwd_second_left_icon, "field 'tvForgetPwdSecondNewPwdSecondLeftIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPsNextActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etForgetPwdSecondNewPwd = null;
    target.etForgetPwdSecondNewPwdSecond = null;
    target.tvForgetPwdSecond = null;
    target.tvForgetPwdSecondNewPwdLeftIcon = null;
    target.tvForgetPwdSecondNewPwdSecondLeftIcon = null;

    // Only the two clicked views are kept here, so only those two listeners need removing.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvForgetPwdSecondView.setOnClickListener(null);
    tvForgetPwdSecondView = null;
  }
}
