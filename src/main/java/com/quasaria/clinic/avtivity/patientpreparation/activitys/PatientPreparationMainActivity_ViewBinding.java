/*
 * Connects PatientPreparationMainActivity's fields to views in its layout using ButterKnife
 * helpers, and routes seven clickable views to the activity's onClick. The constructor looks up
 * each id under the source view and stores the typed views in the activity's fields. It keeps each
 * clickable view here so unbind can later remove that view's listener. unbind nulls every bound
 * field and detaches all the listeners; a second call throws.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class PatientPreparationMainActivity_ViewBinding implements Unbinder {
  private PatientPreparationMainActivity target;

  /**
   * Each clickable view is held here only so unbind can clear its listener. Views that only fill
   * fields, such as the title, are not kept.
   */
  private View tvToolbarLeftView;

  private View tvToolbarRightView;

  private View rlPatientPreparationMainScreenSaleView;

  private View rlPatientPreparationMainScreenStateView;

  private View rlPatientPreparationMainScreenSourceView;

  private View tvPatientPreparationMainNewVisitView;

  private View tvPatientPreparationMainNewVisitPlanView;

  /**
   * For an activity, views are looked up under its window's decor view, so the layout must already
   * be set when this runs.
   */
  @UiThread
  public PatientPreparationMainActivity_ViewBinding(PatientPreparationMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientPreparationMainActivity_ViewBinding(final PatientPreparationMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source, and its
    // message includes this description. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before its posted
    // re-enable has run, so a fast double tap reaches onClick once. The clicked view is passed
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title gets no listener, so it is only assigned to the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields. The sale, state and source rows themselves are bound further
    // down as click targets that have no field.
    target.tvPatientPreparationMainScreenSale = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_main_screen_sale, "field 'tvPatientPreparationMainScreenSale'", TextView.class);
    target.tPatientPreparationMainScreenLine = Utils.findRequiredViewAsType(source, R.id.t_patient_preparation_main_screen_line, "field 'tPatientPreparationMainScreenLine'", View.class);
    target.tvPatientPreparationMainScreenSaleRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_main_screen_sale_right_icon, "field 'tvPatientPreparationMainScreenSaleRightIcon'", TextView.class);
    target.tvPatientPreparationMainScreenState = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_main_screen_state, "field 'tvPatientPreparationMainScreenState'", TextView.class);
    target.tvPatientPreparationMainScreenStateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_main_screen_state_right_icon, "field 'tvPatientPreparationMainScreenStateRightIcon'", TextView.class);
    target.tvPatientPreparationMainScreenSource = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_main_screen_source, "field 'tvPatientPreparationMainScreenSource'", TextView.class);
    target.tvPatientPreparationMainScreenSourceRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_main_screen_source_right_icon, "field 'tvPatientPreparationMainScreenSourceRightIcon'", TextView.class);
    target.yrcvPatientPreparationMainList = Utils.findRequiredViewAsType(source, R.id.yrcv_patient_preparation_main_list, "field 'yrcvPatientPreparationMainList'", YRecycleview.class);
    // The description names only the method because the row has no field in the activity. This
    // class holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_main_screen_sale, "method 'onClick'");
    rlPatientPreparationMainScreenSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_main_screen_state, "method 'onClick'");
    rlPatientPreparationMainScreenStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_main_screen_source, "method 'onClick'");
    rlPatientPreparationMainScreenSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two new-visit buttons forward to the same onClick as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_patient_preparation_main_new_visit, "method 'onClick'");
    tvPatientPreparationMainNewVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patient_preparation_main_new_visit_plan, "method 'onClick'");
    tvPatientPreparationMainNewVisitPlanView = view;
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
    PatientPreparationMainActivity target = this.target;
    // target also serves as a bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer points at views from a layout that is going
    // away.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvPatientPreparationMainScreenSale = null;
    target.tPatientPreparationMainScreenLine = null;
    target.tvPatientPreparationMainScreenSaleRightIcon = null;
    target.tvPatientPreparationMainScreenState = null;
    target.tvPatientPreparationMainScreenStateRightIcon = null;
    target.tvPatientPreparationMainScreenSource = null;
    target.tvPatientPreparationMainScreenSourceRightIcon = null;
    target.yrcvPatientPreparationMainList = null;

    // Listeners are removed before their views are dropped, because each anonymous listener holds
    // the activity through target.
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlPatientPreparationMainScreenSaleView.setOnClickListener(null);
    rlPatientPreparationMainScreenSaleView = null;
    rlPatientPreparationMainScreenStateView.setOnClickListener(null);
    rlPatientPreparationMainScreenStateView = null;
    rlPatientPreparationMainScreenSourceView.setOnClickListener(null);
    rlPatientPreparationMainScreenSourceView = null;
    tvPatientPreparationMainNewVisitView.setOnClickListener(null);
    tvPatientPreparationMainNewVisitView = null;
    tvPatientPreparationMainNewVisitPlanView.setOnClickListener(null);
    tvPatientPreparationMainNewVisitPlanView = null;
  }
}
