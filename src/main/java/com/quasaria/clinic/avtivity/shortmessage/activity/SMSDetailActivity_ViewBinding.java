/*
 * Butter Knife Unbinder for SMSDetailActivity. The constructor finds each bound id under a root
 * view and stores it in the activity's package-visible fields. findRequiredViewAsType throws when
 * a view is missing or has the wrong type. unbind clears every field and allows only one call.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;

public class SMSDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SMSDetailActivity target;

  @UiThread
  public SMSDetailActivity_ViewBinding(SMSDetailActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSDetailActivity_ViewBinding(SMSDetailActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the error raised for a missing or wrongly typed view.
    target.llSender = Utils.findRequiredViewAsType(source, R.id.ll_sender, "field 'llSender'", RelativeLayout.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.tvSenderValue = Utils.findRequiredViewAsType(source, R.id.tv_sender_value, "field 'tvSenderValue'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvSendTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_send_time_value, "field 'tvSendTimeValue'", TextView.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
    target.tvSmsContent = Utils.findRequiredViewAsType(source, R.id.tv_sms_content, "field 'tvSmsContent'", TextView.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.tv_receiver_icon = Utils.findRequiredViewAsType(source, R.id.tv_receiver_icon, "field 'tv_receiver_icon'", TextView.class);
    target.tv_all_name = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tv_all_name'", TextView.class);
    target.tv_part_name = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tv_part_name'", TextView.class);
    target.rl_receiver = Utils.findRequiredViewAsType(source, R.id.rl_receiver, "field 'rl_receiver'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding the view tree after unbind.
    target.llSender = null;
    target.tvSender = null;
    target.tvSenderValue = null;
    target.tvSendTime = null;
    target.tvSendTimeValue = null;
    target.llSendTime = null;
    target.tbMain = null;
    target.tvSmsContent = null;
    target.tvStatistics = null;
    target.tv_receiver_icon = null;
    target.tv_all_name = null;
    target.tv_part_name = null;
    target.rl_receiver = null;
  }
}
