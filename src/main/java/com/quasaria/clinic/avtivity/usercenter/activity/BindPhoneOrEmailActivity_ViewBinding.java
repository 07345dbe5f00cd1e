/*
 * Binds BindPhoneOrEmailActivity. Seven views become activity fields, and only the back button and
 * tvBindPhoneOrEmailTodo get debounced listeners that call onViewClicked with the tapped view. The
 * description, icon and context text views are bound for display only. With just the activity,
 * views are found under its decor view. unbind clears everything once and throws on a repeat call.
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

public class BindPhoneOrEmailActivity_ViewBinding implements Unbinder {
  private BindPhoneOrEmailActivity target;

  private View leftBtnView;

  /**
   * Kept so that unbind can remove this view's listener; the right button has no such field
   * because it gets no listener.
   */
  private View tvBindPhoneOrEmailTodoView;

  @UiThread
  public BindPhoneOrEmailActivity_ViewBinding(BindPhoneOrEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneOrEmailActivity_ViewBinding(final BindPhoneOrEmailActivity target, View source) {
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
    // Unlike the email and phone-first screens, the right button here is stored but not made
    // clickable by this binding.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvBindPhoneOrEmailDesc = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_or_email_desc, "field 'tvBindPhoneOrEmailDesc'", TextView.class);
    target.tvBindPhoneOrEmailIcon = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_or_email_icon, "field 'tvBindPhoneOrEmailIcon'", TextView.class);
    target.tvBindPhoneOrEmailContext = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_or_email_context, "field 'tvBindPhoneOrEmailContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_or_email_todo, "field 'tvBindPhoneOrEmailTodo' and method 'onViewClicked'");
    // Needs a TextView under this id, or the cast throws.
    target.tvBindPhoneOrEmailTodo = Utils.castView(view, R.id.tv_bind_phone_or_email_todo, "field 'tvBindPhoneOrEmailTodo'", TextView.class);
    tvBindPhoneOrEmailTodoView = view;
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
    BindPhoneOrEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvBindPhoneOrEmailDesc = null;
    target.tvBindPhoneOrEmailIcon = null;
    target.tvBindPhoneOrEmailContext = null;
    target.tvBindPhoneOrEmailTodo = null;

    // Only two listeners were set, so only two are removed. Adding a clickable view means adding
    // it both to the constructor and here.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvBindPhoneOrEmailTodoView.setOnClickListener(null);
    tvBindPhoneOrEmailTodoView = null;
  }
}
