/*
 * ButterKnife view binding for one GroupContactAdapter row holder. The constructor looks up each
 * view in the inflated row and writes it into the holder's fields. unbind() clears those same
 * fields and can run only once.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;

/**
 * Holds the holder until unbind() so the field references can be dropped later.
 */
public class GroupContactAdapter$MyHolder_ViewBinding implements Unbinder {
  private GroupContactAdapter.MyHolder target;

  @UiThread
  public GroupContactAdapter$MyHolder_ViewBinding(GroupContactAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup must succeed in the row layout; the quoted field text is the name ButterKnife
    // reports if the id is not found there.
    target.ivContactGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contact_group_avatar, "field 'ivContactGroupAvatar'", ImageView.class);
    target.tvContactGroupName = Utils.findRequiredViewAsType(source, R.id.tv_contact_group_name, "field 'tvContactGroupName'", TextView.class);
    target.tvContactGroupNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_group_name_title, "field 'tvContactGroupNameTitle'", TextView.class);
    target.tvContactGroupPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_group_phone, "field 'tvContactGroupPhone'", TextView.class);
    target.rlContactGroup = Utils.findRequiredViewAsType(source, R.id.rl_contact_group, "field 'rlContactGroup'", RelativeLayout.class);
    // The divider is looked up as a plain View, so no type cast is applied.
    target.vContactGroupLine = Utils.findRequiredView(source, R.id.v_contact_group_line, "field 'vContactGroupLine'");
    target.tvContactGroupDelete = Utils.findRequiredViewAsType(source, R.id.tv_contact_group_delete, "field 'tvContactGroupDelete'", TextView.class);
    target.wepContactGroup = Utils.findRequiredViewAsType(source, R.id.wep_contact_group, "field 'wepContactGroup'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupContactAdapter.MyHolder target = this.target;
    // A second unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the holder is released even while the
    // fields are being reset.
    this.target = null;

    target.ivContactGroupAvatar = null;
    target.tvContactGroupName = null;
    target.tvContactGroupNameTitle = null;
    target.tvContactGroupPhone = null;
    target.rlContactGroup = null;
    target.vContactGroupLine = null;
    target.tvContactGroupDelete = null;
    target.wepContactGroup = null;
  }
}
