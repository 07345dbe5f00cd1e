/*
 * ButterKnife view binding for one OtherContactAdapter row holder. The constructor copies the six
 * required row views into the holder's fields, and unbind() nulls them. After unbind() the holder
 * cannot be unbound again.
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

import com.quasaria.clinic.R;

public class OtherContactAdapter$MyHolder_ViewBinding implements Unbinder {
  private OtherContactAdapter.MyHolder target;

  @UiThread
  public OtherContactAdapter$MyHolder_ViewBinding(OtherContactAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    target.tvGroupSum = Utils.findRequiredViewAsType(source, R.id.tv_group_sum, "field 'tvGroupSum'", TextView.class);
    // The divider is found as a plain View, with no type cast.
    target.viewInLine = Utils.findRequiredView(source, R.id.view_in_line, "field 'viewInLine'");
    target.rlOtherContactsItem = Utils.findRequiredViewAsType(source, R.id.rl_other_contacts_item, "field 'rlOtherContactsItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherContactAdapter.MyHolder target = this.target;
    // Calling unbind() a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.tvName = null;
    target.tvArrow = null;
    target.tvGroupSum = null;
    target.viewInLine = null;
    target.rlOtherContactsItem = null;
  }
}
