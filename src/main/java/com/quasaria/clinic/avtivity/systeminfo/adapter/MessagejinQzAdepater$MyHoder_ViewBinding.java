/*
 * Connects each view field of MessagejinQzAdepater.MyHoder to the view with the matching id inside
 * one row, and later clears those links. The constructor runs once per holder, through
 * ButterKnife.bind in the holder's constructor, and looks up all fifteen views. unbind nulls them
 * and may run only once. A bound field must change together in the holder and here: adding,
 * renaming or removing one on only one side breaks binding.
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

/**
 * ButterKnife.bind finds this class by the holder's binary name plus the _ViewBinding suffix. It
 * then calls the (holder, View) constructor, so both the name and that signature must stay as they
 * are.
 */
public class MessagejinQzAdepater$MyHoder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null means the bindings are already cleared.
   */
  private MessagejinQzAdepater.MyHoder target;

  @UiThread
  public MessagejinQzAdepater$MyHoder_ViewBinding(MessagejinQzAdepater.MyHoder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is of another type.
    // The quoted field name is used in that error message.
    target.infoCatigory = Utils.findRequiredViewAsType(source, R.id.info_catigory, "field 'infoCatigory'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.notifycationName = Utils.findRequiredViewAsType(source, R.id.notifycation_name, "field 'notifycationName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameContent = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tvNameContent'", TextView.class);
    target.notifycationCpPhone = Utils.findRequiredViewAsType(source, R.id.notifycation_cp_phone, "field 'notifycationCpPhone'", TextView.class);
    target.tvCpPhone = Utils.findRequiredViewAsType(source, R.id.tv_cp_phone, "field 'tvCpPhone'", TextView.class);
    target.notifycationNoteMoney = Utils.findRequiredViewAsType(source, R.id.notifycation_note_money, "field 'notifycationNoteMoney'", TextView.class);
    target.tvNoteMoney = Utils.findRequiredViewAsType(source, R.id.tv_note_money, "field 'tvNoteMoney'", TextView.class);
    // lin is bound as a plain View, so any view type under that id is accepted without a type
    // check.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    target.rlGotoDetails = Utils.findRequiredViewAsType(source, R.id.rl_goto_details, "field 'rlGotoDetails'", RelativeLayout.class);
    target.tvMsgBottomLeftTipRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_msg_bottom_left_tip_right_icon, "field 'tvMsgBottomLeftTipRightIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagejinQzAdepater.MyHoder target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.rlGotoDetails = null;
    target.tvMsgBottomLeftTipRightIcon = null;
  }
}
