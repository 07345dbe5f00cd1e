/*
 * Looks up the title bar and the list in the activity's layout and assigns them to
 * SendedActivity's bound fields. The one-argument constructor uses the window's decor view as the
 * root of that lookup.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SendedActivity_ViewBinding implements Unbinder {
  private SendedActivity target;

  @UiThread
  public SendedActivity_ViewBinding(SendedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendedActivity_ViewBinding(SendedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
    target.yrcvSmsList = Utils.findRequiredViewAsType(source, R.id.yrcv_sms_list, "field 'yrcvSmsList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendedActivity target = this.target;
    // unbind clears the fields only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMain = null;
    target.yrcvSmsList = null;
  }
}
