/*
 * Fills the six view fields of a CouponListAdapter.MyNotStartHolder from a not-started coupon row,
 * and clears them on unbind. Lookups run in declaration order, and each one throws if its id is
 * missing, so the constructor never returns with a partly bound holder.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CouponListAdapter$MyNotStartHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind.
   */
  private CouponListAdapter.MyNotStartHolder target;

  @UiThread
  public CouponListAdapter$MyNotStartHolder_ViewBinding(CouponListAdapter.MyNotStartHolder target,
      View source) {
    this.target = target;

    // The stripe stays an untyped View; the start button is read as a TextView and the row
    // container as a LinearLayout.
    target.vCouponListNotStartColors = Utils.findRequiredView(source, R.id.v_coupon_list_not_start_colors, "field 'vCouponListNotStartColors'");
    target.tvAllCouponListNotStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_not_start_title, "field 'tvAllCouponListNotStartTitle'", TextView.class);
    target.tvAllCouponListNotStartDate = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_not_start_date, "field 'tvAllCouponListNotStartDate'", TextView.class);
    target.tvAllCouponListNotStartTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_not_start_total_count, "field 'tvAllCouponListNotStartTotalCount'", TextView.class);
    target.tvAllCouponListNotStartStart = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_list_not_start_start, "field 'tvAllCouponListNotStartStart'", TextView.class);
    target.llCouponListNotStart = Utils.findRequiredViewAsType(source, R.id.ll_coupon_list_not_start, "field 'llCouponListNotStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.MyNotStartHolder target = this.target;
    // Unbinding twice is rejected, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its row views without keeping them reachable.
    target.vCouponListNotStartColors = null;
    target.tvAllCouponListNotStartTitle = null;
    target.tvAllCouponListNotStartDate = null;
    target.tvAllCouponListNotStartTotalCount = null;
    target.tvAllCouponListNotStartStart = null;
    target.llCouponListNotStart = null;
  }
}
