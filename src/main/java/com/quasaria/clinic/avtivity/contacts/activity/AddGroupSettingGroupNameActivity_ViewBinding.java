/*
 * Connects AddGroupSettingGroupNameActivity's fields to six views of its layout: the title bar
 * parts, the name input and the clear icon. The constructor looks each view up by id and assigns
 * it; unbind nulls every field and may run only once.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AddGroupSettingGroupNameActivity_ViewBinding implements Unbinder {
  private AddGroupSettingGroupNameActivity target;

  @UiThread
  public AddGroupSettingGroupNameActivity_ViewBinding(AddGroupSettingGroupNameActivity target) {
    // With no source given, views are searched from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupSettingGroupNameActivity_ViewBinding(AddGroupSettingGroupNameActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txLeft = Utils.findRequiredViewAsType(source, R.id.tx_left, "field 'txLeft'", TextView.class);
    target.txRight = Utils.findRequiredViewAsType(source, R.id.tx_right, "field 'txRight'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.editTagName = Utils.findRequiredViewAsType(source, R.id.edit_tag_name, "field 'editTagName'", EditText.class);
    target.iconClean = Utils.findRequiredViewAsType(source, R.id.icon_clean, "field 'iconClean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupSettingGroupNameActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txLeft = null;
    target.txRight = null;
    target.titlebar = null;
    target.editTagName = null;
    target.iconClean = null;
  }
}
