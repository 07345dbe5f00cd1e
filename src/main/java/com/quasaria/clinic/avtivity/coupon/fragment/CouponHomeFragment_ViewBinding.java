/*
 * Binds the coupon list view in the inflated layout to the fragment's yrcvCouponList field and
 * clears it on unbind. The constructor throws if the id is missing or has another view type.
 */
package com.quasaria.clinic.avtivity.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CouponHomeFragment_ViewBinding implements Unbinder {
  private CouponHomeFragment target;

  @UiThread
  public CouponHomeFragment_ViewBinding(CouponHomeFragment target, View source) {
    this.target = target;

    target.yrcvCouponList = Utils.findRequiredViewAsType(source, R.id.yrcv_coupon_list, "field 'yrcvCouponList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHomeFragment target = this.target;
    // The first unbind clears target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcvCouponList = null;
  }
}
