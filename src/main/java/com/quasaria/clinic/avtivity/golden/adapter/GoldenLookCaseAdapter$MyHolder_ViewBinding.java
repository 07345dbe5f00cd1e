/*
 * Wires the five views of one case-record row into a GoldenLookCaseAdapter.MyHolder, and later
 * clears them. The constructor looks up each view by id in the row's source view. ButterKnife's
 * Utils fails at once if an id is missing or the view has the wrong type. unbind nulls the same
 * five fields and may run only once per binding.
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

public class GoldenLookCaseAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and a null value is what marks the binding as
   * already cleared.
   */
  private GoldenLookCaseAdapter.MyHolder target;

  @UiThread
  public GoldenLookCaseAdapter$MyHolder_ViewBinding(GoldenLookCaseAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is fetched as a plain View because only its visibility is used. The other four
    // views are cast to the exact types the holder's fields declare.
    target.vItemGoldenCheckedCaseLine = Utils.findRequiredView(source, R.id.v_item_golden_checked_case_line, "field 'vItemGoldenCheckedCaseLine'");
    target.tvItemGoldenCheckedCaseDate = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_checked_case_date, "field 'tvItemGoldenCheckedCaseDate'", TextView.class);
    target.tvItemGoldenCheckedCaseTime = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_checked_case_time, "field 'tvItemGoldenCheckedCaseTime'", TextView.class);
    target.tvItemGoldenCheckedCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_checked_case_doctor_name, "field 'tvItemGoldenCheckedCaseDoctorName'", TextView.class);
    target.rlItemGoldenCheckedCases = Utils.findRequiredViewAsType(source, R.id.rl_item_golden_checked_cases, "field 'rlItemGoldenCheckedCases'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenLookCaseAdapter.MyHolder target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no reference to the row's views through these
    // fields.
    target.vItemGoldenCheckedCaseLine = null;
    target.tvItemGoldenCheckedCaseDate = null;
    target.tvItemGoldenCheckedCaseTime = null;
    target.tvItemGoldenCheckedCaseDoctorName = null;
    target.rlItemGoldenCheckedCases = null;
  }
}
