/*
 * Fills and clears the five view fields of one row holder of the hospital list adapter. The
 * constructor finds each view by resource id inside the inflated row. The text and layout views
 * are cast to their widget classes, while the two divider views stay plain View. unbind nulls the
 * same five fields and drops the target, and it works only once.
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

public class CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.MyHolder target;

  @UiThread
  public CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter$MyHolder_ViewBinding(
      CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvItemPopuScreenHospitalWorkerLeft = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_left, "field 'tvItemPopuScreenHospitalWorkerLeft'", TextView.class);
    target.tvItemPopuScreenHospitalWorkerLeftRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_screen_hospital_worker_left_right_icon, "field 'tvItemPopuScreenHospitalWorkerLeftRightIcon'", TextView.class);
    target.rlItemPopuScreenHospitalWorkerLeft = Utils.findRequiredViewAsType(source, R.id.rl_item_popu_screen_hospital_worker_left, "field 'rlItemPopuScreenHospitalWorkerLeft'", RelativeLayout.class);
    // Both divider views are required even though the adapter shows at most one of them per row,
    // so the row layout must contain both ids.
    target.vItemPopuScreenHospitalWorkerLeftLine = Utils.findRequiredView(source, R.id.v_item_popu_screen_hospital_worker_left_line, "field 'vItemPopuScreenHospitalWorkerLeftLine'");
    target.vItemPopuScreenHospitalWorkerLeftLineShort = Utils.findRequiredView(source, R.id.v_item_popu_screen_hospital_worker_left_line_short, "field 'vItemPopuScreenHospitalWorkerLeftLineShort'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.MyHolder target = this.target;
    // Calling unbind a second time throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPopuScreenHospitalWorkerLeft = null;
    target.tvItemPopuScreenHospitalWorkerLeftRightIcon = null;
    target.rlItemPopuScreenHospitalWorkerLeft = null;
    target.vItemPopuScreenHospitalWorkerLeftLine = null;
    target.vItemPopuScreenHospitalWorkerLeftLineShort = null;
  }
}
