/*
 * Binds the popup's annotated view fields to views in the inflated layout and routes clicks on the
 * background view to onViewClicked. unbind reverses both steps and may run only once per binding.
 */
package com.quasaria.clinic.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonScreenHospitalAndWorkerPopuWindow_ViewBinding implements Unbinder {
  private CommonScreenHospitalAndWorkerPopuWindow target;

  private View vBgTagView;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type, so the layout and the fields must change together.
   */
  @UiThread
  public CommonScreenHospitalAndWorkerPopuWindow_ViewBinding(
      CommonScreenHospitalAndWorkerPopuWindow target, View source) {
    this.target = target;

    target.rcvPopuCommonHospitalList = Utils.findRequiredViewAsType(source, R.id.rcv_popu_common_hospital_list, "field 'rcvPopuCommonHospitalList'", RecyclerView.class);
    target.rcvPopuCommonHospitalWorkList = Utils.findRequiredViewAsType(source, R.id.rcv_popu_common_hospital_work_list, "field 'rcvPopuCommonHospitalWorkList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_bg_tag, "field 'vBgTag' and method 'onViewClicked'");
    target.vBgTag = view;
    // A private copy of the view is kept so that unbind can still remove the listener after the
    // target field is cleared.
    vBgTagView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPopuCommonHospitalListLine = Utils.findRequiredView(source, R.id.v_popu_common_hospital_list_line, "field 'vPopuCommonHospitalListLine'");
    target.llPopuCommonBg = Utils.findRequiredViewAsType(source, R.id.ll_popu_common_bg, "field 'llPopuCommonBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScreenHospitalAndWorkerPopuWindow target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPopuCommonHospitalList = null;
    target.rcvPopuCommonHospitalWorkList = null;
    target.vBgTag = null;
    target.vPopuCommonHospitalListLine = null;
    target.llPopuCommonBg = null;

    vBgTagView.setOnClickListener(null);
    vBgTagView = null;
  }
}
