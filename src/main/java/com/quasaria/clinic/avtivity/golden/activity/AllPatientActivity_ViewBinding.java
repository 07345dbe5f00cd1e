/*
 * Attaches AllPatientActivity's views from its layout with ButterKnife and routes six clickable
 * views to the activity's single onViewClicked(View), which gets the tapped view itself. Each
 * listener is a DebouncingOnClickListener, so a rapid second tap is dropped rather than delivered
 * twice. Bound views are written into the activity's fields; clickable ones are also kept here so
 * that unbind can detach their listeners. unbind may run only once and clears both the activity's
 * fields and this object's.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class AllPatientActivity_ViewBinding implements Unbinder {
  private AllPatientActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other View fields below serve the same
   * role.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View tvGoldenAllPatientListNewPatientView;

  private View rlGoldenAllPatientScreenTypeView;

  private View rlGoldenAllPatientScreenDoctorView;

  private View rlGoldenAllPatientScreenView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  @UiThread
  public AllPatientActivity_ViewBinding(AllPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  @UiThread
  public AllPatientActivity_ViewBinding(final AllPatientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Every clickable view forwards to the same onViewClicked, passing the view so the activity
    // can tell the taps apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.tvGoldenAllPatientScreenType = Utils.findRequiredViewAsType(source, R.id.tv_golden_all_patient_screen_type, "field 'tvGoldenAllPatientScreenType'", TextView.class);
    target.tvGoldenAllPatientScreenTypeIcon = Utils.findRequiredViewAsType(source, R.id.tv_golden_all_patient_screen_type_icon, "field 'tvGoldenAllPatientScreenTypeIcon'", TextView.class);
    target.tvGoldenAllPatientScreenDoctor = Utils.findRequiredViewAsType(source, R.id.tv_golden_all_patient_screen_doctor, "field 'tvGoldenAllPatientScreenDoctor'", TextView.class);
    target.tvGoldenAllPatientScreenDoctorIcon = Utils.findRequiredViewAsType(source, R.id.tv_golden_all_patient_screen_doctor_icon, "field 'tvGoldenAllPatientScreenDoctorIcon'", TextView.class);
    target.tvGoldenAllPatientScreen = Utils.findRequiredViewAsType(source, R.id.tv_golden_all_patient_screen, "field 'tvGoldenAllPatientScreen'", TextView.class);
    target.tvGoldenAllPatientScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_golden_all_patient_screen_icon, "field 'tvGoldenAllPatientScreenIcon'", TextView.class);
    target.rrcGoldenAllPatientList = Utils.findRequiredViewAsType(source, R.id.rrc_golden_all_patient_list, "field 'rrcGoldenAllPatientList'", YRecycleview.class);
    // Bound as a plain View, with no cast.
    target.vGoldenAllPatientTag = Utils.findRequiredView(source, R.id.v_golden_all_patient_tag, "field 'vGoldenAllPatientTag'");
    // These last three views are clickable only: no field of the activity receives them.
    view = Utils.findRequiredView(source, R.id.tv_golden_all_patient_list_new_patient, "method 'onViewClicked'");
    tvGoldenAllPatientListNewPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_golden_all_patient_screen_type, "method 'onViewClicked'");
    rlGoldenAllPatientScreenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_golden_all_patient_screen_doctor, "method 'onViewClicked'");
    rlGoldenAllPatientScreenDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_golden_all_patient_screen, "method 'onViewClicked'");
    rlGoldenAllPatientScreenView = view;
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
    AllPatientActivity target = this.target;
    // Stops a second unbind here; without it the call would reach the View fields that were
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.txTitle = null;
    target.tvGoldenAllPatientScreenType = null;
    target.tvGoldenAllPatientScreenTypeIcon = null;
    target.tvGoldenAllPatientScreenDoctor = null;
    target.tvGoldenAllPatientScreenDoctorIcon = null;
    target.tvGoldenAllPatientScreen = null;
    target.tvGoldenAllPatientScreenIcon = null;
    target.rrcGoldenAllPatientList = null;
    target.vGoldenAllPatientTag = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvGoldenAllPatientListNewPatientView.setOnClickListener(null);
    tvGoldenAllPatientListNewPatientView = null;
    rlGoldenAllPatientScreenTypeView.setOnClickListener(null);
    rlGoldenAllPatientScreenTypeView = null;
    rlGoldenAllPatientScreenDoctorView.setOnClickListener(null);
    rlGoldenAllPatientScreenDoctorView = null;
    rlGoldenAllPatientScreenView.setOnClickListener(null);
    rlGoldenAllPatientScreenView = null;
  }
}
