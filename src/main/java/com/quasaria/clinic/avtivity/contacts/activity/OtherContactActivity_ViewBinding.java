/*
 * Binds OtherContactActivity's three annotated view fields by id, and clears them again on unbind.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class OtherContactActivity_ViewBinding implements Unbinder {
  private OtherContactActivity target;

  @UiThread
  public OtherContactActivity_ViewBinding(OtherContactActivity target) {
    // With no explicit root, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherContactActivity_ViewBinding(OtherContactActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
    target.yrvMain = Utils.findRequiredViewAsType(source, R.id.yrv_main, "field 'yrvMain'", YRecycleview.class);
    target.tvAddContact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tvAddContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherContactActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMain = null;
    target.yrvMain = null;
    target.tvAddContact = null;
  }
}
