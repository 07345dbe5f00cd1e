/*
 * Binds the views of a popup window holding a hospital list and a worker list to that window's
 * fields, and sends clicks on two background views to its onClick. The constructor looks up every
 * view by id inside the source view. It keeps the two clickable views in fields of its own so that
 * unbind can detach their listeners later. unbind clears the window's fields and those listeners,
 * and it can succeed only once.
 */
package com.quasaria.clinic.avtivity.uistandard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonScreenHospitalListAndWorkerListPopuWindow_ViewBinding implements Unbinder {
  private CommonScreenHospitalListAndWorkerListPopuWindow target;

  /**
   * Holds the background layout view so unbind can remove its click listener. It is non-null from
   * construction until unbind.
   */
  private View view2131297096;

  private View view2131300066;

  @UiThread
  public CommonScreenHospitalListAndWorkerListPopuWindow_ViewBinding(
      final CommonScreenHospitalListAndWorkerListPopuWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without this list fails here instead of at first use.
    target.rcvPopuCommonHospitalList = Utils.findRequiredViewAsType(source, R.id.rcv_popu_common_hospital_list, "field 'rcvPopuCommonHospitalList'", RecyclerView.class);
    target.vPopuCommonHospitalListLine = Utils.findRequiredView(source, R.id.v_popu_common_hospital_list_line, "field 'vPopuCommonHospitalListLine'");
    target.rcvPopuCommonHospitalWorkList = Utils.findRequiredViewAsType(source, R.id.rcv_popu_common_hospital_work_list, "field 'rcvPopuCommonHospitalWorkList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_popu_common_bg, "field 'llPopuCommonBg' and method 'onClick'");
    target.llPopuCommonBg = Utils.castView(view, R.id.ll_popu_common_bg, "field 'llPopuCommonBg'", LinearLayout.class);
    view2131297096 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bg_popu_common_tag, "field 'vBgPopuCommonTag' and method 'onClick'");
    target.vBgPopuCommonTag = view;
    view2131300066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScreenHospitalListAndWorkerListPopuWindow target = this.target;
    // A second unbind call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPopuCommonHospitalList = null;
    target.vPopuCommonHospitalListLine = null;
    target.rcvPopuCommonHospitalWorkList = null;
    target.llPopuCommonBg = null;
    target.vBgPopuCommonTag = null;

    // The view fields are still set at this point, because unbind nulls only the window's own
    // fields above.
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131300066.setOnClickListener(null);
    view2131300066 = null;
  }
}
