/*
 * Connects EmployeeInfoActivity's fields to the views of its profile layout: title bar, photo,
 * name, job title, label and value pairs for sex, birth date, phone, email and address, the
 * send-message button and the root layout. Only the send-message view also gets a click handler,
 * which forwards to onViewClicked. unbind nulls every field, removes that handler and may run only
 * once.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;

public class EmployeeInfoActivity_ViewBinding implements Unbinder {
  private EmployeeInfoActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to detach its listener
   * after that field is cleared.
   */
  private View tvWorkDetailsSendMsgView;

  @UiThread
  public EmployeeInfoActivity_ViewBinding(EmployeeInfoActivity target) {
    // Searches from the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeInfoActivity_ViewBinding(final EmployeeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tvSexValue'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvBirthValue = Utils.findRequiredViewAsType(source, R.id.tv_birth_value, "field 'tvBirthValue'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'tvEmailValue'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
    // The description names both the field and the method so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_work_details_send_msg, "field 'tvWorkDetailsSendMsg' and method 'onViewClicked'");
    // The type is checked separately because the untyped view is also needed for the listener.
    target.tvWorkDetailsSendMsg = Utils.castView(view, R.id.tv_work_details_send_msg, "field 'tvWorkDetailsSendMsg'", TextView.class);
    tvWorkDetailsSendMsgView = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityEmployeeInfo = Utils.findRequiredViewAsType(source, R.id.activity_employee_info, "field 'activityEmployeeInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind fail.
    this.target = null;

    target.tbMain = null;
    target.ivUserPhoto = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvSex = null;
    target.tvSexValue = null;
    target.tvBirth = null;
    target.tvBirthValue = null;
    target.tvPhone = null;
    target.tvPhoneValue = null;
    target.tvEmail = null;
    target.tvEmailValue = null;
    target.tvAddress = null;
    target.tvAddressValue = null;
    target.tvWorkDetailsSendMsg = null;
    target.activityEmployeeInfo = null;

    // The anonymous listener captures target, so it is detached here to drop that reference.
    tvWorkDetailsSendMsgView.setOnClickListener(null);
    tvWorkDetailsSendMsgView = null;
  }
}
