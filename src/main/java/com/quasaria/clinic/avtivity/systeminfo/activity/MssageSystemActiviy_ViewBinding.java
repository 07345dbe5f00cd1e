/*
 * Fills four view fields of MssageSystemActiviy by id from its layout, each required and cast to
 * its type, and clears them again on unbind. No click handlers are attached.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class MssageSystemActiviy_ViewBinding implements Unbinder {
  private MssageSystemActiviy target;

  @UiThread
  public MssageSystemActiviy_ViewBinding(MssageSystemActiviy target) {
    // Searches the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MssageSystemActiviy_ViewBinding(MssageSystemActiviy target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.systemMessage = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'systemMessage'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MssageSystemActiviy target = this.target;
    // Unbinding twice throws, and the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.txTitle = null;
    target.systemMessage = null;
  }
}
