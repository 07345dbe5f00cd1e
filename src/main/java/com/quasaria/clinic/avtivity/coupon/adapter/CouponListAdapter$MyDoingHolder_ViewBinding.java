/*
 * Wires the views of a running-coupon row into the fields of a CouponListAdapter.MyDoingHolder,
 * and clears them again. The constructor looks up each id in the row's view and stores the result
 * straight into the holder's package-visible fields. unbind nulls the same fields and drops the
 * target so the row views are no longer reachable through the holder. A binding can be unbound
 * only once.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CouponListAdapter$MyDoingHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private CouponListAdapter.MyDoingHolder target;

  @UiThread
  public CouponListAdapter$MyDoingHolder_ViewBinding(CouponListAdapter.MyDoingHolder target,
      View source) {
    this.target = target;

    // The color stripe is fetched as a plain View, so no cast is done; every other lookup below
    // also checks the view's class. The quoted field name goes into the exception raised when an
    // id is missing from the row layout.
    target.vCouponListDoingColors = Utils.findRequiredView(source, R.id.v_coupon_list_doing_colors, "field 'vCouponListDoingColors'");
    target.tvAllCouponListDoingTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_title, "field 'tvAllCouponListDoingTitle'", TextView.class);
    target.tvAllCouponListDoingDate = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_date, "field 'tvAllCouponListDoingDate'", TextView.class);
    target.tvAllCouponListDoingDateSurplus = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_date_surplus, "field 'tvAllCouponListDoingDateSurplus'", TextView.class);
    target.tvAllCouponListDoingGetCount = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_get_count, "field 'tvAllCouponListDoingGetCount'", TextView.class);
    target.tvAllCouponListDoingUseCount = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_use_count, "field 'tvAllCouponListDoingUseCount'", TextView.class);
    target.tvAllCouponListDoingLookCount = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_look_count, "field 'tvAllCouponListDoingLookCount'", TextView.class);
    target.tvAllCouponListDoingShare = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_share, "field 'tvAllCouponListDoingShare'", TextView.class);
    target.tvAllCouponListDoingSms = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_doing_sms, "field 'tvAllCouponListDoingSms'", TextView.class);
    target.ivAllCouponListDoingIsNoHave = Utils.findRequiredViewAsType(source, R.id.iv_all_coupon_list_doing_is_no_have, "field 'ivAllCouponListDoingIsNoHave'", ImageView.class);
    target.llCouponListDoing = Utils.findRequiredViewAsType(source, R.id.ll_coupon_list_doing, "field 'llCouponListDoing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.MyDoingHolder target = this.target;
    // A second call fails here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were set, leaving the holder with no references to
    // the row views.
    target.vCouponListDoingColors = null;
    target.tvAllCouponListDoingTitle = null;
    target.tvAllCouponListDoingDate = null;
    target.tvAllCouponListDoingDateSurplus = null;
    target.tvAllCouponListDoingGetCount = null;
    target.tvAllCouponListDoingUseCount = null;
    target.tvAllCouponListDoingLookCount = null;
    target.tvAllCouponListDoingShare = null;
    target.tvAllCouponListDoingSms = null;
    target.ivAllCouponListDoingIsNoHave = null;
    target.llCouponListDoing = null;
  }
}
