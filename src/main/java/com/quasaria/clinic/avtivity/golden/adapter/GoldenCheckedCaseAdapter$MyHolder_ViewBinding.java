/*
 * Attaches the six row views of GoldenCheckedCaseAdapter.MyHolder by their layout ids and releases
 * them again. Construction happens inside MyHolder's ButterKnife.bind call. The lookups fail at
 * once if the item layout lacks an id or an id points to a different view type. unbind clears
 * every field and refuses to run twice.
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

public class GoldenCheckedCaseAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoldenCheckedCaseAdapter.MyHolder target;

  @UiThread
  public GoldenCheckedCaseAdapter$MyHolder_ViewBinding(GoldenCheckedCaseAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is fetched untyped; the other five lookups also check the view class.
    target.vItemGoldenCheckedCaseLine = Utils.findRequiredView(source, R.id.v_item_golden_checked_case_line, "field 'vItemGoldenCheckedCaseLine'");
    target.tvItemGoldenCheckedCaseCheckedStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_checked_case_checked_status, "field 'tvItemGoldenCheckedCaseCheckedStatus'", TextView.class);
    target.tvItemGoldenCheckedCaseDate = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_checked_case_date, "field 'tvItemGoldenCheckedCaseDate'", TextView.class);
    target.tvItemGoldenCheckedCaseTime = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_checked_case_time, "field 'tvItemGoldenCheckedCaseTime'", TextView.class);
    target.tvItemGoldenCheckedCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_checked_case_doctor_name, "field 'tvItemGoldenCheckedCaseDoctorName'", TextView.class);
    target.rlItemGoldenCheckedCases = Utils.findRequiredViewAsType(source, R.id.rl_item_golden_checked_cases, "field 'rlItemGoldenCheckedCases'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenCheckedCaseAdapter.MyHolder target = this.target;
    // Repeating unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemGoldenCheckedCaseLine = null;
    target.tvItemGoldenCheckedCaseCheckedStatus = null;
    target.tvItemGoldenCheckedCaseDate = null;
    target.tvItemGoldenCheckedCaseTime = null;
    target.tvItemGoldenCheckedCaseDoctorName = null;
    target.rlItemGoldenCheckedCases = null;
  }
}
