/*
 * Binds the views of a finished-coupon row into a CouponListAdapter.MyFinishingHolder and can
 * later release them. The constructor resolves each id against the row view and writes it into the
 * holder's fields. unbind nulls those fields and the stored target, and rejects a repeat call.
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

public class CouponListAdapter$MyFinishingHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private CouponListAdapter.MyFinishingHolder target;

  @UiThread
  public CouponListAdapter$MyFinishingHolder_ViewBinding(CouponListAdapter.MyFinishingHolder target,
      View source) {
    this.target = target;

    // Only the color stripe is taken as an untyped View. The others are checked against TextView,
    // ImageView or LinearLayout, so a layout whose view for one of these ids has another class
    // fails here rather than at first use.
    target.vCouponListFinishColors = Utils.findRequiredView(source, R.id.v_coupon_list_finish_colors, "field 'vCouponListFinishColors'");
    target.tvAllCouponListFinishTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_finish_title, "field 'tvAllCouponListFinishTitle'", TextView.class);
    target.tvAllCouponListFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_finish_date, "field 'tvAllCouponListFinishDate'", TextView.class);
    target.tvAllCouponListFinishGetCount = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_finish_get_count, "field 'tvAllCouponListFinishGetCount'", TextView.class);
    target.tvAllCouponListFinishUseCount = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_finish_use_count, "field 'tvAllCouponListFinishUseCount'", TextView.class);
    target.tvAllCouponListFinishLookCount = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_finish_look_count, "field 'tvAllCouponListFinishLookCount'", TextView.class);
    target.tvAllCouponListFinishCopy = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_finish_copy, "field 'tvAllCouponListFinishCopy'", TextView.class);
    target.ivAllCouponListFinishIsNoHave = Utils.findRequiredViewAsType(source, R.id.iv_all_coupon_list_finish_is_no_have, "field 'ivAllCouponListFinishIsNoHave'", ImageView.class);
    target.llCouponListFinish = Utils.findRequiredViewAsType(source, R.id.ll_coupon_list_finish, "field 'llCouponListFinish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.MyFinishingHolder target = this.target;
    // Throws on a second call, since the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // After this the holder keeps no reference to the row views.
    target.vCouponListFinishColors = null;
    target.tvAllCouponListFinishTitle = null;
    target.tvAllCouponListFinishDate = null;
    target.tvAllCouponListFinishGetCount = null;
    target.tvAllCouponListFinishUseCount = null;
    target.tvAllCouponListFinishLookCount = null;
    target.tvAllCouponListFinishCopy = null;
    target.ivAllCouponListFinishIsNoHave = null;
    target.llCouponListFinish = null;
  }
}
