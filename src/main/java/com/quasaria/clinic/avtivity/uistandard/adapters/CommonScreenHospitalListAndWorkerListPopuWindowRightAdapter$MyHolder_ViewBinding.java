/*
 * Fills and clears the four view fields of one row holder of the worker list adapter. The
 * constructor finds each view by resource id inside the inflated row, casting the name text, icon
 * text and row layout to their widget classes and keeping the divider as a plain View. unbind
 * nulls those fields and the stored target. A second call throws IllegalStateException because the
 * target is already gone.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.MyHolder target;

  @UiThread
  public CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter$MyHolder_ViewBinding(
      CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvItemPopuScreenHospitalWorkerRight = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_right, "field 'tvItemPopuScreenHospitalWorkerRight'", TextView.class);
    target.tvItemPopuScreenHospitalWorkerRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_right_icon, "field 'tvItemPopuScreenHospitalWorkerRightIcon'", TextView.class);
    target.rlItemPopuScreenHospitalWorkerRight = Utils.findRequiredViewAsType(source, R.id.rl_item_popu_screen_hospital_worker_right, "field 'rlItemPopuScreenHospitalWorkerRight'", RelativeLayout.class);
    // The divider is required even though the adapter hides it when the type is 0, so the layout
    // must still contain this id.
    target.vItemPopuScreenHospitalWorkerRightLine = Utils.findRequiredView(source, R.id.v_item_popu_screen_hospital_worker_right_line, "field 'vItemPopuScreenHospitalWorkerRightLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPopuScreenHospitalWorkerRight = null;
    target.tvItemPopuScreenHospitalWorkerRightIcon = null;
    target.rlItemPopuScreenHospitalWorkerRight = null;
    target.vItemPopuScreenHospitalWorkerRightLine = null;
  }
}
