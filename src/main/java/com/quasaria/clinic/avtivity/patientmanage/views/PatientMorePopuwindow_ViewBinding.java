/*
 * Connects views of the popu_more layout to PatientMorePopuwindow's fields and sends taps on seven
 * views to its onViewClicked method. The constructor fills thirteen fields, wraps each clickable
 * view in a debounced listener, and remembers that view so the listener can be detached later.
 * unbind nulls the thirteen fields and detaches the seven listeners. A second call to unbind
 * throws.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PatientMorePopuwindow_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on this field being null to reject a
   * repeated call.
   */
  private PatientMorePopuwindow target;

  /**
   * This View field and the six after it are kept only so unbind can remove their click listeners.
   */
  private View newOutwordsView;

  private View imageView;

  private View backVisitView;

  private View deleteView;

  private View updateSaleView;

  private View tagBackgroundView;

  private View newRechargeView;

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws during
   * construction, so the layout must hold every id listed.
   */
  @UiThread
  public PatientMorePopuwindow_ViewBinding(final PatientMorePopuwindow target, View source) {
    this.target = target;

    target.tcPopuPatientCenterMoreNewOutwordsLeftIcon = Utils.findRequiredViewAsType(source, R.id.tc_popu_patient_center_more_new_outwords_left_icon, "field 'tcPopuPatientCenterMoreNewOutwordsLeftIcon'", TextView.class);
    target.tvPopuPatientCenterMoreImageLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_popu_patient_center_more_image_left_icon, "field 'tvPopuPatientCenterMoreImageLeftIcon'", TextView.class);
    target.tvPopuPatientCenterMoreBackVisitLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_popu_patient_center_more_back_visit_left_icon, "field 'tvPopuPatientCenterMoreBackVisitLeftIcon'", TextView.class);
    target.tvPopuPatientCenterMoreDeleteLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_popu_patient_center_more_delete_left_icon, "field 'tvPopuPatientCenterMoreDeleteLeftIcon'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once as a View, cast for the field
    // with the same id reported on error, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_new_outwords, "field 'mRlPopuPatientCenterMoreNewOutwords' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreNewOutwords = Utils.castView(view, R.id.rl_popu_patient_center_more_new_outwords, "field 'mRlPopuPatientCenterMoreNewOutwords'", RelativeLayout.class);
    newOutwordsView = view;
    // Every listener calls the same onViewClicked with the tapped view, and the popup's switch on
    // the view id decides the action. The debouncing wrapper drops a tap that arrives before the
    // main thread re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_image, "field 'mRlPopuPatientCenterMoreImage' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreImage = Utils.castView(view, R.id.rl_popu_patient_center_more_image, "field 'mRlPopuPatientCenterMoreImage'", RelativeLayout.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_back_visit, "field 'mRlPopuPatientCenterMoreBackVisit' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreBackVisit = Utils.castView(view, R.id.rl_popu_patient_center_more_back_visit, "field 'mRlPopuPatientCenterMoreBackVisit'", RelativeLayout.class);
    backVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_delete, "field 'mRlPopuPatientCenterMoreDelete' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreDelete = Utils.castView(view, R.id.rl_popu_patient_center_more_delete, "field 'mRlPopuPatientCenterMoreDelete'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPopupLayout = Utils.findRequiredViewAsType(source, R.id.ll_popup_layout, "field 'llPopupLayout'", LinearLayout.class);
    target.tcPopuPatientCenterMoreNewRechargeLeftIcon = Utils.findRequiredViewAsType(source, R.id.tc_popu_patient_center_more_new_recharge_left_icon, "field 'tcPopuPatientCenterMoreNewRechargeLeftIcon'", TextView.class);
    // Bound as a LinearLayout with no listener; the popup only toggles its visibility.
    target.rlPopuPatientCenterMorePatient = Utils.findRequiredViewAsType(source, R.id.rl_popu_patient_center_more_patient, "field 'rlPopuPatientCenterMorePatient'", LinearLayout.class);
    target.tcPopuPatientCenterMoreUpdateSaleLeftIcon = Utils.findRequiredViewAsType(source, R.id.tc_popu_patient_center_more_update_sale_left_icon, "field 'tcPopuPatientCenterMoreUpdateSaleLeftIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_update_sale, "field 'rlPopuPatientCenterMoreUpdateSale' and method 'onViewClicked'");
    target.rlPopuPatientCenterMoreUpdateSale = Utils.castView(view, R.id.rl_popu_patient_center_more_update_sale, "field 'rlPopuPatientCenterMoreUpdateSale'", RelativeLayout.class);
    updateSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_tag_background and the new-recharge row have no fields on the popup, so only their views
    // are kept here, for unbinding.
    view = Utils.findRequiredView(source, R.id.v_tag_background, "method 'onViewClicked'");
    tagBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_new_recharge, "method 'onViewClicked'");
    newRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field first is what makes a repeated unbind
    // throw instead of clearing the same fields twice.
    PatientMorePopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the popup's bound fields are null, so code that reads them, such as
    // initView, must not run after unbind.
    target.tcPopuPatientCenterMoreNewOutwordsLeftIcon = null;
    target.tvPopuPatientCenterMoreImageLeftIcon = null;
    target.tvPopuPatientCenterMoreBackVisitLeftIcon = null;
    target.tvPopuPatientCenterMoreDeleteLeftIcon = null;
    target.mRlPopuPatientCenterMoreNewOutwords = null;
    target.mRlPopuPatientCenterMoreImage = null;
    target.mRlPopuPatientCenterMoreBackVisit = null;
    target.mRlPopuPatientCenterMoreDelete = null;
    target.llPopupLayout = null;
    target.tcPopuPatientCenterMoreNewRechargeLeftIcon = null;
    target.rlPopuPatientCenterMorePatient = null;
    target.tcPopuPatientCenterMoreUpdateSaleLeftIcon = null;
    target.rlPopuPatientCenterMoreUpdateSale = null;

    // Removing each listener drops that view's reference to the popup, which the anonymous
    // listener class holds.
    newOutwordsView.setOnClickListener(null);
    newOutwordsView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    backVisitView.setOnClickListener(null);
    backVisitView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    updateSaleView.setOnClickListener(null);
    updateSaleView = null;
    tagBackgroundView.setOnClickListener(null);
    tagBackgroundView = null;
    newRechargeView.setOnClickListener(null);
    newRechargeView = null;
  }
}
