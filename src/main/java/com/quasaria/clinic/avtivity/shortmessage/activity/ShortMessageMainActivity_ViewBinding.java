/*
 * Binds the activity's annotated view fields to views found under a given root, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is by resource ID and cast to the field's declared type; ButterKnife's
 * findRequiredViewAsType throws when a view is missing or of the wrong type, so the layout must
 * contain every listed ID. unbind nulls the same fields and drops the activity reference.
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

public class ShortMessageMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ShortMessageMainActivity target;

  @UiThread
  public ShortMessageMainActivity_ViewBinding(ShortMessageMainActivity target) {
    // Uses the whole window content as the lookup root, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortMessageMainActivity_ViewBinding(ShortMessageMainActivity target, View source) {
    this.target = target;

    // Only annotated fields are assigned here; views the activity fetches itself with
    // findViewById, such as ly2 and ly3, are neither set here nor cleared by unbind.
    target.rlSmsRegist = Utils.findRequiredViewAsType(source, R.id.rl_sms_regist, "field 'rlSmsRegist'", RelativeLayout.class);
    target.alertRenzhengText = Utils.findRequiredViewAsType(source, R.id.alert_renzheng_text, "field 'alertRenzhengText'", TextView.class);
    target.weirenzhengSmsShengyuCount = Utils.findRequiredViewAsType(source, R.id.weirenzheng_sms_shengyu_count, "field 'weirenzhengSmsShengyuCount'", TextView.class);
    target.weirenzhengSmsUsedCount = Utils.findRequiredViewAsType(source, R.id.weirenzheng_sms_used_count, "field 'weirenzhengSmsUsedCount'", TextView.class);
    target.smsReplyIcon = Utils.findRequiredViewAsType(source, R.id.sms_reply_icon, "field 'smsReplyIcon'", TextView.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.reply_icon, "field 'replyIcon'", TextView.class);
    target.smsReplyCount = Utils.findRequiredViewAsType(source, R.id.sms_reply_count, "field 'smsReplyCount'", TextView.class);
    target.smsReplyLayout = Utils.findRequiredViewAsType(source, R.id.sms_reply_layout, "field 'smsReplyLayout'", RelativeLayout.class);
    target.smsAlreadySendIcon = Utils.findRequiredViewAsType(source, R.id.sms_already_send_icon, "field 'smsAlreadySendIcon'", TextView.class);
    target.alreadySendIcon = Utils.findRequiredViewAsType(source, R.id.already_send_icon, "field 'alreadySendIcon'", TextView.class);
    target.smsAlreadySendCounts = Utils.findRequiredViewAsType(source, R.id.sms_already_send_counts, "field 'smsAlreadySendCounts'", TextView.class);
    target.alreadySendLayout = Utils.findRequiredViewAsType(source, R.id.already_send_layout, "field 'alreadySendLayout'", RelativeLayout.class);
    target.smsBuyIcon = Utils.findRequiredViewAsType(source, R.id.sms_buy_icon, "field 'smsBuyIcon'", TextView.class);
    target.smsBuyLayout = Utils.findRequiredViewAsType(source, R.id.sms_buy_layout, "field 'smsBuyLayout'", RelativeLayout.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
    target.smsClickRenZheng = Utils.findRequiredViewAsType(source, R.id.sms_click_renzheng, "field 'smsClickRenZheng'", TextView.class);
    target.todaySendZsongNum = Utils.findRequiredViewAsType(source, R.id.today_send_zsong_num, "field 'todaySendZsongNum'", TextView.class);
    target.llTodayGiveFree = Utils.findRequiredViewAsType(source, R.id.ll_today_give_free, "field 'llTodayGiveFree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortMessageMainActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads these fields, such as a late HTTP callback
    // reaching setView, sees null.
    target.rlSmsRegist = null;
    target.alertRenzhengText = null;
    target.weirenzhengSmsShengyuCount = null;
    target.weirenzhengSmsUsedCount = null;
    target.smsReplyIcon = null;
    target.replyIcon = null;
    target.smsReplyCount = null;
    target.smsReplyLayout = null;
    target.smsAlreadySendIcon = null;
    target.alreadySendIcon = null;
    target.smsAlreadySendCounts = null;
    target.alreadySendLayout = null;
    target.smsBuyIcon = null;
    target.smsBuyLayout = null;
    target.tvSendMessage = null;
    target.tbMain = null;
    target.smsClickRenZheng = null;
    target.todaySendZsongNum = null;
    target.llTodayGiveFree = null;
  }
}
