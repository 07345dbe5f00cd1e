/*
 * Binds LoginActivity to its layout. The name and password inputs and their icons go into the
 * activity's fields. The delete icon, forget-password text, register text and login text all click
 * through to one onViewClicked. The last three have no activity field and are held only here, so
 * that unbind can remove their listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginNameDeleteIconView;

  private View viewTvLoginForgetPwd;

  private View viewTvLoginRegister;

  private View viewTvLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // There is no title bar here, unlike the other login screens.
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    target.tvLoginNameLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_login_name_left_icon, "field 'tvLoginNameLeftIcon'", TextView.class);
    // The delete icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_login_name_delete_icon, "field 'tvLoginNameDeleteIcon' and method 'onViewClicked'");
    target.tvLoginNameDeleteIcon = Utils.castView(view, R.id.tv_login_name_delete_icon, "field 'tvLoginNameDeleteIcon'", TextView.class);
    tvLoginNameDeleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginPwdLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd_left_icon, "field 'tvLoginPwdLeftIcon'", TextView.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    // This view is only a click target with no field, so it is kept uncast.
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onViewClicked'");
    viewTvLoginForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
    viewTvLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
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
    LoginActivity target = this.target;
    // Called twice, this throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views with activity fields are cleared. The three click-only views have
    // nothing to clear there.
    target.etLoginName = null;
    target.tvLoginNameLeftIcon = null;
    target.tvLoginNameDeleteIcon = null;
    target.tvLoginPwdLeftIcon = null;
    target.etLoginPwd = null;

    // Dropping the listeners releases the anonymous classes that capture the activity.
    tvLoginNameDeleteIconView.setOnClickListener(null);
    tvLoginNameDeleteIconView = null;
    viewTvLoginForgetPwd.setOnClickListener(null);
    viewTvLoginForgetPwd = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
