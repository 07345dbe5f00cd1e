/*
 * Connects GoldMainEggplantFragment to its title, left and right buttons and a YRecycleview list,
 * found under a caller-supplied root view, without any click listeners. A missing view, or one of
 * the wrong type, makes the constructor throw IllegalStateException.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class GoldMainEggplantFragment_ViewBinding implements Unbinder {
  private GoldMainEggplantFragment target;

  @UiThread
  public GoldMainEggplantFragment_ViewBinding(GoldMainEggplantFragment target, View source) {
    this.target = target;

    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // The view at this id must be a YRecycleview or subclass, or the type check throws.
    target.yrcvGoldMainEggplantList = Utils.findRequiredViewAsType(source, R.id.yrcv_gold_main_eggplant_list, "field 'yrcvGoldMainEggplantList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldMainEggplantFragment target = this.target;
    // With no listeners to detach, unbind only guards against a repeat call and nulls the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTitle = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.yrcvGoldMainEggplantList = null;
  }
}
