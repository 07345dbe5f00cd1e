/*
 * Binds BindPhoneFirstActivity's title bar and phone-binding form. Eight views go into the
 * activity's fields, and four of them send debounced taps to onViewClicked: the two title-bar
 * buttons and the two code controls. The three text inputs get no listener. When only the activity
 * is given, lookups run under its decor view. A missing id or wrong view type throws during
 * construction, so the layout and these casts must stay in step.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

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

public class BindPhoneFirstActivity_ViewBinding implements Unbinder {
  private BindPhoneFirstActivity target;

  /**
   * These four fields reference the clickable views and are kept only so that unbind can remove
   * their listeners.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View ivBindPhoneGetImgCodeView;

  private View ivBindPhoneGetCodeView;

  @UiThread
  public BindPhoneFirstActivity_ViewBinding(BindPhoneFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneFirstActivity_ViewBinding(final BindPhoneFirstActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindPhoneFirstPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_first_phone, "field 'etBindPhoneFirstPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_phone_get_img_code, "field 'ivBindPhoneGetImgCode' and method 'onViewClicked'");
    // The image-code control must be an ImageView in the layout for this cast to pass.
    target.ivBindPhoneGetImgCode = Utils.castView(view, R.id.iv_bind_phone_get_img_code, "field 'ivBindPhoneGetImgCode'", ImageView.class);
    ivBindPhoneGetImgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindPhoneImgCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_img_code, "field 'etBindPhoneImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_phone_get_code, "field 'ivBindPhoneGetCode' and method 'onViewClicked'");
    // This control is cast to TextView, so the layout must hold a TextView under this id.
    target.ivBindPhoneGetCode = Utils.castView(view, R.id.iv_bind_phone_get_code, "field 'ivBindPhoneGetCode'", TextView.class);
    ivBindPhoneGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An exception from any lookup aborts the constructor, leaving the fields and listeners bound
    // so far in place with no binding object to unbind them.
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFirstActivity target = this.target;
    // Guards against a repeat unbind; target is cleared right after, so only the first call
    // passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etBindPhoneFirstPhone = null;
    target.ivBindPhoneGetImgCode = null;
    target.etBindPhoneImgCode = null;
    target.ivBindPhoneGetCode = null;
    target.etBindPhoneCode = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    // The order mirrors the constructor: each view's listener is detached, then the view is
    // forgotten.
    ivBindPhoneGetImgCodeView.setOnClickListener(null);
    ivBindPhoneGetImgCodeView = null;
    ivBindPhoneGetCodeView.setOnClickListener(null);
    ivBindPhoneGetCodeView = null;
  }
}
