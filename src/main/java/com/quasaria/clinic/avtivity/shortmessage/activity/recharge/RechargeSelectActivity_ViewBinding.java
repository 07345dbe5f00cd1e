/*
 * Binds the title bar and recharge list of RechargeSelectActivity to its views and clears them
 * again. The one-argument constructor searches the activity's window decor view. unbind nulls the
 * view fields and can run once; a second call throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class RechargeSelectActivity_ViewBinding implements Unbinder {
  private RechargeSelectActivity target;

  @UiThread
  public RechargeSelectActivity_ViewBinding(RechargeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSelectActivity_ViewBinding(RechargeSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, rather
    // than leaving the field null.
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
    target.yrcvSmsRechargeList = Utils.findRequiredViewAsType(source, R.id.yrcv_sms_recharge_list, "field 'yrcvSmsRechargeList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMain = null;
    target.yrcvSmsRechargeList = null;
  }
}
