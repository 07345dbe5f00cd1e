/*
 * Fills and clears the three view fields of a CouponSmsTemplateAdapter.MyHolder: the constructor
 * finds each one in the item view by id and casts it to the field's type, and unbind sets them
 * back to null.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CouponSmsTemplateAdapter$MyHolder_ViewBinding implements Unbinder {
  private CouponSmsTemplateAdapter.MyHolder target;

  @UiThread
  public CouponSmsTemplateAdapter$MyHolder_ViewBinding(CouponSmsTemplateAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.tvItemSmsTemplateTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sms_template_title, "field 'tvItemSmsTemplateTitle'", TextView.class);
    target.tvItemSmsTemplateContent = Utils.findRequiredViewAsType(source, R.id.tv_item_sms_template_content, "field 'tvItemSmsTemplateContent'", TextView.class);
    target.rlItemSmsTemplate = Utils.findRequiredViewAsType(source, R.id.rl_item_sms_template, "field 'rlItemSmsTemplate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSmsTemplateAdapter.MyHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemSmsTemplateTitle = null;
    target.tvItemSmsTemplateContent = null;
    target.rlItemSmsTemplate = null;
  }
}
