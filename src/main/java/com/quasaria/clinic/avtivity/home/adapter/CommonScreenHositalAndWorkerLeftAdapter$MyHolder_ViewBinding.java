/*
 * Binds the five child views of a hospital-list row to the fields of
 * CommonScreenHositalAndWorkerLeftAdapter.MyHolder, and clears them again. The constructor looks
 * up each view by id in source through ButterKnife's Utils. Three views are cast to TextView or
 * RelativeLayout and two are kept as plain View. A required view that cannot be found makes the
 * lookup throw rather than leave a null field.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonScreenHositalAndWorkerLeftAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null to mark the binding as cleared.
   */
  private CommonScreenHositalAndWorkerLeftAdapter.MyHolder target;

  @UiThread
  public CommonScreenHositalAndWorkerLeftAdapter$MyHolder_ViewBinding(
      CommonScreenHositalAndWorkerLeftAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvItemPopuScreenHospitalWorkerLeft = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_left, "field 'tvItemPopuScreenHospitalWorkerLeft'", TextView.class);
    target.tvItemPopuScreenHospitalWorkerLeftCheckedRight = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_left_checked_right, "field 'tvItemPopuScreenHospitalWorkerLeftCheckedRight'", TextView.class);
    target.rlItemPopuScreenHospitalWorkerLeft = Utils.findRequiredViewAsType(source, R.id.rl_item_popu_screen_hospital_worker_left, "field 'rlItemPopuScreenHospitalWorkerLeft'", RelativeLayout.class);
    target.vItemPopuScreenHospitalWorkerLeftCheckedRightLine = Utils.findRequiredView(source, R.id.v_item_popu_screen_hospital_worker_left_checked_right_line, "field 'vItemPopuScreenHospitalWorkerLeftCheckedRightLine'");
    target.vItemPopuScreenHospitalWorkerLeftCheckedRightLineShort = Utils.findRequiredView(source, R.id.v_item_popu_screen_hospital_worker_left_checked_right_line_short, "field 'vItemPopuScreenHospitalWorkerLeftCheckedRightLineShort'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScreenHositalAndWorkerLeftAdapter.MyHolder target = this.target;
    // unbind may run once only, because the target is nulled right after this check and a second
    // call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references so it no longer points at the row's views.
    target.tvItemPopuScreenHospitalWorkerLeft = null;
    target.tvItemPopuScreenHospitalWorkerLeftCheckedRight = null;
    target.rlItemPopuScreenHospitalWorkerLeft = null;
    target.vItemPopuScreenHospitalWorkerLeftCheckedRightLine = null;
    target.vItemPopuScreenHospitalWorkerLeftCheckedRightLineShort = null;
  }
}
