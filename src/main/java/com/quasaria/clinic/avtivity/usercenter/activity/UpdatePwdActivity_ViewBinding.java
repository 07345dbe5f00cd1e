/*
 * Binds UpdatePwdActivity's title bar and three password EditTexts (old, new and new repeated)
 * into the activity's fields. Left and right title button clicks go through debouncing listeners
 * to the activity's onViewClicked. unbind reverses this: it clears each field it set and detaches
 * both listeners, after which the activity must not read those fields.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Delegates with the decor view as the search root, which works only once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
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
    // One lookup serves both the field and the listener, so the activity sees the same object in
    // rightBtn and as p0.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these three lookups throws during binding if its ID is missing or is not an
    // EditText.
    target.etUpdatePwdOldPwd = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_old_pwd, "field 'etUpdatePwdOldPwd'", EditText.class);
    target.etUpdatePwdNewPwd = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_new_pwd, "field 'etUpdatePwdNewPwd'", EditText.class);
    target.etUpdatePwdNewPwdSecond = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_new_pwd_second, "field 'etUpdatePwdNewPwdSecond'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etUpdatePwdOldPwd = null;
    target.etUpdatePwdNewPwd = null;
    target.etUpdatePwdNewPwdSecond = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
