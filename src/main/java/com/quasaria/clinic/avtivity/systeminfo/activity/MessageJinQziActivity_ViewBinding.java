/*
 * Assigns the views of MessageJinQziActivity's layout to its fifteen @BindView fields and later
 * clears them. These fields include the toolbar views, the YRecycleview list and the unread badge
 * views. When built with only the activity, it searches from the activity window's decor view.
 * Each lookup finds a view by resource id and checks it against the field's type. The field-name
 * string is put into the error thrown when a view is missing or has the wrong type. unbind
 * releases the activity and nulls every one of those fields.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class MessageJinQziActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks this binding as released.
   */
  private MessageJinQziActivity target;

  @UiThread
  public MessageJinQziActivity_ViewBinding(MessageJinQziActivity target) {
    // The decor view is the window's root, so all views of the activity's content layout are found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageJinQziActivity_ViewBinding(MessageJinQziActivity target, View source) {
    this.target = target;

    // Throws instead of leaving the field null when the id is absent from source or the view has
    // another type; the same holds for every lookup below.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
    target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
    target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
    // The list is cast to the app's YRecycleview, so the view with this id in the layout must be
    // that class or a subclass of it.
    target.recyclerPatient = Utils.findRequiredViewAsType(source, R.id.recycler_patient, "field 'recyclerPatient'", YRecycleview.class);
    target.tvUnreadCountLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_unread_count_left_icon, "field 'tvUnreadCountLeftIcon'", TextView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    // The unread badge is looked up as a LinearLayout, matching the type of the rlUnreadCount
    // field it is assigned to.
    target.rlUnreadCount = Utils.findRequiredViewAsType(source, R.id.rl_unread_count, "field 'rlUnreadCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageJinQziActivity target = this.target;
    // Calling unbind a second time fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.leftBtn = null;
    target.rlLeftFinish = null;
    target.leftBtn01 = null;
    target.txTitle = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.tvRightAlightRightButton = null;
    target.rightBtn = null;
    target.rightBtnFufei = null;
    target.titleBaseBackgroud = null;
    target.recyclerPatient = null;
    target.tvUnreadCountLeftIcon = null;
    target.tvUnreadCount = null;
    target.rlUnreadCount = null;
  }
}
