/*
 * Connects BindPhoneSecondActivity to its layout. The constructor finds each annotated view under
 * a root view, stores it in the activity's fields, and routes clicks on the two title buttons to
 * onViewClicked; unbind undoes all of this. The two button views are kept in this object so that
 * their listeners can be removed later.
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

public class BindPhoneSecondActivity_ViewBinding implements Unbinder {
  private BindPhoneSecondActivity target;

  private View leftBtnView;
  private View rightBtnView;

  @UiThread
  public BindPhoneSecondActivity_ViewBinding(BindPhoneSecondActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content view. The
    // layout must already be set, because every lookup below requires its view to exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneSecondActivity_ViewBinding(final BindPhoneSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindPhoneSecondTopIcon = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_second_top_icon, "field 'tvBindPhoneSecondTopIcon'", TextView.class);
    target.tvBindPhoneSecondPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_second_phone, "field 'tvBindPhoneSecondPhone'", TextView.class);
    target.etBindPhoneSecondVcode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_second_vcode, "field 'etBindPhoneSecondVcode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneSecondActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvBindPhoneSecondTopIcon = null;
    target.tvBindPhoneSecondPhone = null;
    target.etBindPhoneSecondVcode = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
