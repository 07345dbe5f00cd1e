/*
 * Binds the fields of one message-row holder to views found by id under the row's root view, and
 * clears them again on unbind. The constructor looks up each id under the given source view and
 * stores the result in the holder field of the same name; unbind nulls each of those fields and
 * can succeed only once per binding object, because it clears its own reference to the holder
 * first.
 */
package com.quasaria.clinic.avtivity.systeminfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MesageWxadepater$MyHoder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind call is
   * detected.
   */
  private MesageWxadepater.MyHoder target;

  /**
   * Runs once per holder with source being the inflated row; findRequiredViewAsType throws if an
   * id is absent under source or the found view is not of the requested class, and the quoted
   * field name is used in that error text.
   */
  @UiThread
  public MesageWxadepater$MyHoder_ViewBinding(MesageWxadepater.MyHoder target, View source) {
    this.target = target;

    target.infoCatigory = Utils.findRequiredViewAsType(source, R.id.info_catigory, "field 'infoCatigory'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.notifycationName = Utils.findRequiredViewAsType(source, R.id.notifycation_name, "field 'notifycationName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameContent = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tvNameContent'", TextView.class);
    target.notifycationCpPhone = Utils.findRequiredViewAsType(source, R.id.notifycation_cp_phone, "field 'notifycationCpPhone'", TextView.class);
    target.tvCpPhone = Utils.findRequiredViewAsType(source, R.id.tv_cp_phone, "field 'tvCpPhone'", TextView.class);
    target.notifycationNoteMoney = Utils.findRequiredViewAsType(source, R.id.notifycation_note_money, "field 'notifycationNoteMoney'", TextView.class);
    target.tvNoteMoney = Utils.findRequiredViewAsType(source, R.id.tv_note_money, "field 'tvNoteMoney'", TextView.class);
    // Fetched without a class check because the holder declares this field as a plain View.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    target.tvMsgBottomLeftTip = Utils.findRequiredViewAsType(source, R.id.tv_msg_bottom_left_tip, "field 'tvMsgBottomLeftTip'", TextView.class);
    target.tvMsgBottomLeftTipRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_msg_bottom_left_tip_right_icon, "field 'tvMsgBottomLeftTipRightIcon'", TextView.class);
    target.rlGotoDetails = Utils.findRequiredViewAsType(source, R.id.rl_goto_details, "field 'rlGotoDetails'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call through to it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MesageWxadepater.MyHoder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even if clearing stopped partway a
    // later call would still be rejected.
    this.target = null;

    target.infoCatigory = null;
    target.time = null;
    target.notifycationName = null;
    target.tvName = null;
    target.tvNameContent = null;
    target.notifycationCpPhone = null;
    target.tvCpPhone = null;
    target.notifycationNoteMoney = null;
    target.tvNoteMoney = null;
    target.lin = null;
    target.contentLayout = null;
    target.contentContainer = null;
    target.layoutAll = null;
    target.tvMsgBottomLeftTip = null;
    target.tvMsgBottomLeftTipRightIcon = null;
    target.rlGotoDetails = null;
  }
}
