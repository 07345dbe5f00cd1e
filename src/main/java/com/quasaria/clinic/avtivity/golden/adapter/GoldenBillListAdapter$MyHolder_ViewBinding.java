/*
 * Attaches the five row views of GoldenBillListAdapter.MyHolder by their layout ids and releases
 * them again. The constructor runs when MyHolder calls ButterKnife.bind. The lookups throw at bind
 * time if the item layout lacks an id or holds the wrong view type. unbind nulls the same fields,
 * and after the first call any later call throws.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldenBillListAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoldenBillListAdapter.MyHolder target;

  @UiThread
  public GoldenBillListAdapter$MyHolder_ViewBinding(GoldenBillListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is looked up as a plain View, so no type check is made for it.
    target.vGoldenBillLine = Utils.findRequiredView(source, R.id.v_golden_bill_line, "field 'vGoldenBillLine'");
    target.rlGoldenBill = Utils.findRequiredViewAsType(source, R.id.rl_golden_bill, "field 'rlGoldenBill'", RelativeLayout.class);
    target.tvGoldenBillDate = Utils.findRequiredViewAsType(source, R.id.tv_golden_bill_date, "field 'tvGoldenBillDate'", TextView.class);
    target.tvGoldenBillTime = Utils.findRequiredViewAsType(source, R.id.tv_golden_bill_time, "field 'tvGoldenBillTime'", TextView.class);
    target.tvGoldenBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_golden_bill_money, "field 'tvGoldenBillMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenBillListAdapter.MyHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGoldenBillLine = null;
    target.rlGoldenBill = null;
    target.tvGoldenBillDate = null;
    target.tvGoldenBillTime = null;
    target.tvGoldenBillMoney = null;
  }
}
