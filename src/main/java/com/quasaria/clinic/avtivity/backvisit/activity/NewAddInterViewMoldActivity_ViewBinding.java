/*
 * Connects NewAddInterViewMoldActivity's tvMsgNum field to the view with id tv_msg_num, and clears
 * that field again on unbind.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class NewAddInterViewMoldActivity_ViewBinding implements Unbinder {
  private NewAddInterViewMoldActivity target;

  @UiThread
  public NewAddInterViewMoldActivity_ViewBinding(NewAddInterViewMoldActivity target) {
    // Without an explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddInterViewMoldActivity_ViewBinding(NewAddInterViewMoldActivity target, View source) {
    this.target = target;

    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddInterViewMoldActivity target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgNum = null;
  }
}
