/*
 * Binds the four child views of a worker-list row to the fields of
 * CommonScreenHositalAndWorkerRightAdapter.MyHolder, and clears them again. Each view is found by
 * id in source, and a required view that is absent makes the lookup throw. unbind nulls its own
 * target before clearing the holder's fields, so a second call throws IllegalStateException.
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

public class CommonScreenHositalAndWorkerRightAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Null after unbind marks the binding as cleared.
   */
  private CommonScreenHositalAndWorkerRightAdapter.MyHolder target;

  @UiThread
  public CommonScreenHositalAndWorkerRightAdapter$MyHolder_ViewBinding(
      CommonScreenHositalAndWorkerRightAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvItemPopuScreenHospitalWorkerRight = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_right, "field 'tvItemPopuScreenHospitalWorkerRight'", TextView.class);
    target.tvItemPopuScreenHospitalWorkerRightCheckedRight = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_right_checked_right, "field 'tvItemPopuScreenHospitalWorkerRightCheckedRight'", TextView.class);
    target.rlItemPopuScreenHospitalWorkerRight = Utils.findRequiredViewAsType(source, R.id.rl_item_popu_screen_hospital_worker_right, "field 'rlItemPopuScreenHospitalWorkerRight'", RelativeLayout.class);
    // The divider stays a plain View because the holder declares it with no narrower type.
    target.vItemPopuScreenHospitalWorkerRightCheckedRightLine = Utils.findRequiredView(source, R.id.v_item_popu_screen_hospital_worker_right_checked_right_line, "field 'vItemPopuScreenHospitalWorkerRightCheckedRightLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScreenHositalAndWorkerRightAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row views.
    target.tvItemPopuScreenHospitalWorkerRight = null;
    target.tvItemPopuScreenHospitalWorkerRightCheckedRight = null;
    target.rlItemPopuScreenHospitalWorkerRight = null;
    target.vItemPopuScreenHospitalWorkerRightCheckedRightLine = null;
  }
}
